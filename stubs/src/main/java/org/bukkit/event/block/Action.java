// Stand-in for the Bukkit API.
package org.bukkit.event.block;

public enum Action
{
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
