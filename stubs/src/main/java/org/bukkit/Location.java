// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location extends Vector
{
	public final Server world;

	public Location( Server world, double x, double y, double z )
	{
		super( x, y, z );
		this.world = world;
	}
	public Block getBlock()
	{
		return world.getBlockAt( getBlockX(), getBlockY(), getBlockZ() );
	}
	/**
	 * Returns itself, where Bukkit returns a new Vector.
	 */
	public Vector toVector()
	{
		return this;
	}
}
