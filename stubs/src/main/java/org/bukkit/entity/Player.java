// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender
{
	private final UUID id = UUID.randomUUID();
	public final Set< String > permissions = new HashSet<>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public Location eye;
	public Vector direction = new Vector( 0, 0, 1 );

	public UUID getUniqueId()
	{
		return id;
	}
	/**
	 * Only names in the set count, while Bukkit also applies op status and defaults.
	 */
	public boolean hasPermission( String permission )
	{
		return permissions.contains( permission );
	}
	public GameMode getGameMode()
	{
		return gameMode;
	}
	@Override public void sendMessage( String message )
	{
		System.out.println( message );
	}
}
