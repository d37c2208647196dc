// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit, this constructor takes the player before the block.
 */
public class BlockBreakEvent extends Event
{
	public BlockBreakEvent( Player player, Block block )
	{
		super( player, block );
	}
}
