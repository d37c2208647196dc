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
		assertEquals( "tp @p ~2 ~-1 ~-3", command() );
	}
	@Test public void withoutPermissions() throws Exception
	{
		player.permissions.clear();
		player.gameMode = GameMode.CREATIVE;
		// Cancelled, so nothing is kept.
		server.breakBlock( player, cmd );
		put( "" );
		server.dispatch( player, "cmdrestore" );
		assertEquals( "", command() );
		server.dispatch( player, "cmdcoords" );
		assertEquals( false, server.leftClick( player, cmd ).isCancelled() );
	}
	@Test public void consoleIsRefused()
	{
		server.dispatch( message -> assertEquals( true, message.contains( "player" ) ), "cmdcoords" );
	}
}
