// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
	private Server server;

	public void enable( Server server )
	{
		this.server = server;
		onEnable();
	}
	public Server getServer()
	{
		return server;
	}
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	public boolean onCommand( CommandSender sender, Command command, String label, String[] args )
	{
		return false;
	}
}
