// Bukkit API stand-in.
package org.bukkit.block;

public class CommandBlock
{
	private final Block block;
	private String command;

	CommandBlock( Block block )
	{
		this.block = block;
		command = block.command;
	}
	public String getCommand()
	{
		return command;
	}
	public void setCommand( String command )
	{
		this.command = command;
	}
	/**
	 * Writes even if the block type has changed, where Bukkit's update refuses.
	 */
	public void update()
	{
		block.command = command;
	}
}
