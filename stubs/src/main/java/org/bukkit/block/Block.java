// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block
{
	private final Location location;
	private Material type = Material.AIR;
	String command = "";

	public Block( Location location )
	{
		this.location = location;
	}
	public Material getType()
	{
		return type;
	}
	public void setType( Material type )
	{
		this.type = type;
	}
	public Location getLocation()
	{
		return location;
	}
	public CommandBlock getState()
	{
		// Null unless COMMAND, while Bukkit returns a BlockState for every type.
		return type == Material.COMMAND ? new CommandBlock( this ) : null;
	}
}
