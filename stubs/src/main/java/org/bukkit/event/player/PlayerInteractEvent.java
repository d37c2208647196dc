// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event
{
	private final Action action;

	/**
	 * Unlike Bukkit, this constructor takes no item or clicked face.
	 */
	public PlayerInteractEvent( Player player, Action action, Block block )
	{
		super( player, block );
		this.action = action;
	}
	public Action getAction()
	{
		return action;
	}
	public Block getClickedBlock()
	{
		return getBlock();
	}
}
