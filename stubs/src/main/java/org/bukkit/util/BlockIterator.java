// Bukkit API stand-in.
package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockIterator
{
	private final Iterator< Block > blocks;

	public BlockIterator( Player player, int maxDistance )
	{
		Location eye = player.eye;
		Vector d = player.direction;
		Set< Block > sight = new LinkedHashSet<>();
		// Steps of 0.01 can miss a barely grazed block that Bukkit's exact traversal yields.
		for ( double t = 0; t <= maxDistance; t += 0.01 )
		{
			sight.add( new Location( eye.world, eye.x + d.x * t, eye.y + d.y * t, eye.z + d.z * t ).getBlock() );
		}
		blocks = sight.iterator();
	}
	public boolean hasNext()
	{
		return blocks.hasNext();
	}
	public Block next()
	{
		return blocks.next();
	}
}
