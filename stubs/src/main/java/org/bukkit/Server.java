// Stand-in for the Bukkit server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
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
		plugin.enable( this );
	}
	public Block getBlockAt( int x, int y, int z )
	{
		return world.computeIfAbsent( x + " " + y + " " + z, k -> new Block( new Location( this, x, y, z ) ) );
	}
	public Server getPluginManager()
	{
		return this;
	}
	public void registerEvents( Listener listener, JavaPlugin plugin )
	{
		this.listener = listener;
	}
	private < E extends Event > E call( E event ) throws Exception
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
		return event;
	}
	public boolean dispatch( CommandSender sender, String line )
	{
		String[] words = line.split( " " );
		return ( ( Map< ?, ? > ) yml.get( "commands" ) ).containsKey( words[ 0 ] )
			&& plugin.onCommand( sender, new Command( words[ 0 ] ), words[ 0 ], Arrays.copyOfRange( words, 1, words.length ) );
	}
	public PlayerInteractEvent leftClick( Player player, Block block ) throws Exception
	{
		return call( new PlayerInteractEvent( player, Action.LEFT_CLICK_BLOCK, block ) );
	}
	public BlockBreakEvent breakBlock( Player player, Block block ) throws Exception
	{
		BlockBreakEvent event = call( new BlockBreakEvent( player, block ) );
		if ( !event.isCancelled() )
		{
			block.setType( Material.AIR );
		}
		return event;
	}
}
