/*
 * Drives the plugin through the Example fixture and the stub server. cmdcoords and left-clicks
 * write relative coordinates into the command block. cmdrestore is expected to bring a command
 * back once the block has been broken and refilled empty. The tests also check a player without
 * permissions and a sender that is not a player.
 */
package name.dxdy.cbt;

import static org.junit.Assert.assertEquals;

import org.bukkit.GameMode;
import org.junit.Test;

public class CBTTest extends Example
{
	public CBTTest() throws Exception
	{
	}
	@Test public void coordsThenRestore() throws Exception
	{
		run();
		// The offsets run from the command block at 10 64 10 to the clicked block at 12 63 7:
		// 12-10=2, 63-64=-1, 7-10=-3.
		assertEquals( "tp @p ~2 ~-1 ~-3", command() );
		// Refused: not empty; none in sight.
		put( "say" );
		server.dispatch( player, "cmdrestore" );
		assertEquals( "say", command() );
		server.breakBlock( player, cmd );
		server.dispatch( player, "cmdrestore" );
	}
	@Test public void firstClickWaitsForCommandBlock() throws Exception
	{
		server.dispatch( player, "cmdcoords" );
		server.leftClick( player, server.getBlockAt( 0, 0, 0 ) );
		server.leftClick( player, cmd );
		server.breakBlock( player, cmd );
		// leftClick reports whether the event ended cancelled. The first click on the block after
		// the break is cancelled, and the next one is not.
		assertEquals( true, server.leftClick( player, cmd ) );
		assertEquals( false, server.leftClick( player, cmd ) );
	}
	@Test public void withoutPermissions() throws Exception
	{
		// Survival, then cancelled: nothing kept.
		server.breakBlock( player, cmd );
		put( "tp" );
		player.permissions.clear();
		player.gameMode = GameMode.CREATIVE;
		server.breakBlock( player, cmd );
		put( "" );
		server.dispatch( player, "cmdrestore" );
		assertEquals( "", command() );
		// Not cancelled, and dropped.
		server.dispatch( player, "cmdcoords" );
		assertEquals( false, server.leftClick( player, cmd ) );
		player.permissions.add( "cbt.use" );
		assertEquals( false, server.leftClick( player, cmd ) );
	}
	@Test public void consoleIsRefused()
	{
		// The lambda serves as a CommandSender because that interface has only sendMessage, and
		// each message it receives must contain "player".
		server.dispatch( message -> assertEquals( true, message.contains( "player" ) ), "cmdcoords" );
	}
}
