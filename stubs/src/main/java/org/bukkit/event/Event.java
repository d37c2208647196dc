// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Event
{
	private final Player player;
	private final Block block;
	private boolean cancelled;

	public Event( Player player, Block block )
	{
		this.player = player;
		this.block = block;
	}
	public Player getPlayer()
	{
		return player;
	}
	public Block getBlock()
	{
		return block;
	}
	/**
	 * Every event here can be cancelled, unlike Bukkit's base Event class.
	 */
	public boolean isCancelled()
	{
		return cancelled;
	}
	public void setCancelled( boolean cancelled )
	{
		this.cancelled = cancelled;
	}
}
