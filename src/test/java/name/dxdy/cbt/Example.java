/*
 * Shared fixture. It starts the stub server, which loads the plugin named in plugin.yml. It places
 * a player holding both plugin permissions who looks at a command block set to "tp @p", and it
 * gives helpers to write and read that block's command. run plays the select, click, break, refill
 * and restore sequence, and main runs it without JUnit.
 */
package name.dxdy.cbt;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CommandBlock;
import org.bukkit.entity.Player;

public class Example
{
	final Server server = new Server();
	final Player player = new Player();
	final Block cmd = server.getBlockAt( 10, 64, 10 );

	Example() throws Exception
	{
		// With the stub Player's default direction (0,0,1), the eye at z=8 looks straight along z
		// at cmd at z=10.
		player.eye = server.getBlockAt( 10, 64, 8 ).getLocation();
		player.permissions.add( "cbt.use" );
		player.permissions.add( "cbt.destroycommandblocks" );
		put( "tp @p" );
	}
	void put( String command )
	{
		// setType must come first because getState gives null unless the block is COMMAND, and
		// only update stores the text.
		cmd.setType( Material.COMMAND );
		CommandBlock state = cmd.getState();
		state.setCommand( command );
		state.update();
	}
	String command()
	{
		return cmd.getState().getCommand();
	}
	void run() throws Exception
	{
		server.dispatch( player, "cmdcoords" );
		server.leftClick( player, cmd );
		server.leftClick( player, server.getBlockAt( 12, 63, 7 ) );
		System.out.println( command() );
		player.gameMode = GameMode.CREATIVE;
		server.breakBlock( player, cmd );
		put( "" );
		server.dispatch( player, "cmdrestore" );
		System.out.println( command() );
	}
	public static void main( String[] args ) throws Exception
	{
		new Example().run();
	}
}
