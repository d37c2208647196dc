// Bukkit server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final Map< String, Block > world = new HashMap<>();
	private final Map< ?, ? > yml;
	private final JavaPlugin plugin;
	private Listener listener;

	public Server() throws Exception
	{
		yml = new Yaml().load( Server.class.getResourceAsStream( "/plugin.yml" ) );
		plugin = ( JavaPlugin ) Class.forName( ( String ) yml.get( "main" ) ).getConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}
	public Block getBlockAt( int x, int y, int z )
	{
		return world.computeIfAbsent( x + " " + y + " " + z, k -> new Block( new Location( this, x, y, z ) ) );
	}
	public Server getPluginManager()
	{
		return this;
	}
	/**
	 * Keeps only the last listener and ignores the plugin, where Bukkit registers each one.
	 */
	public void registerEvents( Listener listener, JavaPlugin plugin )
	{
		this.listener = listener;
	}
	private boolean call( Event event ) throws Exception
	{
		for ( EventPriority priority : EventPriority.values() )
		{
			for ( Method m : listener.getClass().getMethods() )
			{
				EventHandler h = m.getAnnotation( EventHandler.class );
				if ( h != null && h.priority() == priority && !( h.ignoreCancelled() && event.isCancelled() )
					&& m.getParameterTypes()[ 0 ].isInstance( event ) )
				{
					m.invoke( listener, event );
				}
			}
		}
		return event.isCancelled();
	}
	public void dispatch( CommandSender sender, String name )
	{
		if ( ( ( Map< ?, ? > ) yml.get( "commands" ) ).containsKey( name ) )
		{
			// Drops onCommand's result, while Bukkit sends the usage text when it is false.
			plugin.onCommand( sender, () -> name, name, new String[ 0 ] );
		}
	}
	public boolean leftClick( Player player, Block block ) throws Exception
	{
		return call( new PlayerInteractEvent( player, Action.LEFT_CLICK_BLOCK, block ) );
	}
	public void breakBlock( Player player, Block block ) throws Exception
	{
		if ( !call( new BlockBreakEvent( player, block ) ) )
		{
			block.setType( Material.AIR );
		}
	}
}
