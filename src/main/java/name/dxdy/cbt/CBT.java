/*
 * Helps players put relative coordinates into command blocks and recover commands from command
 * blocks they broke. /cmdcoords marks the player in selections with a null location; their next
 * left-click on a command block stores its location, and the click after that appends the offset
 * to the clicked block. Breaking a command block in Creative saves its command per player in
 * backups, which /cmdrestore writes into an empty command block the player looks at. Breaking any
 * command block needs the cbt.destroycommandblocks permission.
 */
package name.dxdy.cbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CommandBlock;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class CBT extends JavaPlugin implements Listener
{
	/**
	 * A key with a null value means the player must still click the command block; a Location
	 * means the player must click the target block. Removing the key ends the selection.
	 */
	private final Map< UUID, Location > selections = new HashMap<>();
	/**
	 * Keeps only the latest command per player; each later Creative break of a command block
	 * overwrites it.
	 */
	private final Map< UUID, String > backups = new HashMap<>();
	
	@Override public void onEnable()
	{
		getServer().getPluginManager().registerEvents( this, this );
	}
	@Override public void onDisable()
	{
		//Nothing to do here.
	}
	@Override public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args )
	{
		// Both commands are keyed on the player's UUID, so other senders are refused; returning
		// true stops Bukkit from printing the usage text.
		if ( !( sender instanceof Player ) )
		{
			sender.sendMessage( ChatColor.RED + "You must execute this command as a player." );
			return true;
		}
		if ( cmd.getName().equals( "cmdcoords" ) )
		{
			// Putting null again restarts any selection already in progress.
			selections.put( ( ( Player ) sender ).getUniqueId(), null );
			sender.sendMessage( ChatColor.GOLD + "Please left-click on the CommandBlock." );
		}
		else if ( cmd.getName().equals( "cmdrestore" ) )
		{
			String val = backups.get( ( ( Player ) sender ).getUniqueId() );
			if ( val == null )
			{
				sender.sendMessage( ChatColor.RED + "You haven't destroyed any CommandBlocks in Creative Mode yet." );
				return true;
			}
			
			// Checks up to 25 blocks along the player's line of sight.
			Block losBlock = getLoSBlock( ( ( Player ) sender ), 25, Material.COMMAND );
			if ( losBlock == null )
			{
				sender.sendMessage( ChatColor.RED + "Please look at the CommandBlock that you want to restore the command into." );
				return true;
			}
			CommandBlock cb = ( CommandBlock ) losBlock.getState();
			// Whitespace-only commands count as empty, so no real content is overwritten.
			if(! cb.getCommand().trim().isEmpty() )
			{
				sender.sendMessage( ChatColor.RED + "You can only restore commands into empty Command Blocks as any content will be overwritten." );
				return true;
			}
			// update() writes the changed state back to the world. The backup is kept, so it can
			// be restored again.
			cb.setCommand( val );
			cb.update();
			sender.sendMessage( ChatColor.GOLD + "Your command was restored." );

		}
		return true;
	}
	@EventHandler( ignoreCancelled = true, priority = EventPriority.HIGHEST )
	public void onPlayerInteract( PlayerInteractEvent event )
	{
		if ( event.getAction() != Action.LEFT_CLICK_BLOCK )
		{
			return;
		}
		if ( event.getClickedBlock() == null )
		{
			return;
		}
		UUID uuid = event.getPlayer().getUniqueId();
		if( ! selections.containsKey( uuid ) )
		{
			return;
		}
		if( ! event.getPlayer().hasPermission( "cbt.use" ) )
		{
			selections.remove( uuid );
			return;
		}
		Location cmdBlockLoc = selections.get( uuid );  
		// Every left-click during a selection is cancelled, so the clicks don't act on the blocks.
		event.setCancelled( true );
		if( cmdBlockLoc == null )
		{
			if( event.getClickedBlock().getType() != Material.COMMAND )
			{
				event.getPlayer().sendMessage( ChatColor.RED + "You need to left-click on a CommandBlock." );
			}
			else
			{
				selections.put( uuid, event.getClickedBlock().getLocation() );
				event.getPlayer().sendMessage( ChatColor.GOLD + "Great! Now left-click on the desired block." );
			}
			return;
		}
		else if ( cmdBlockLoc.getBlock().getType() != Material.COMMAND || ! ( cmdBlockLoc.getBlock().getState() instanceof CommandBlock ) )
		{
			event.getPlayer().sendMessage( ChatColor.RED + "There was an error. There is no longer any Command block at this position." );
			selections.remove( uuid );
			return;
		}
		CommandBlock cmdBlock = ( CommandBlock ) cmdBlockLoc.getBlock().getState();
		// Example: a command block at (10,64,10) and a click on (12,63,5) give (2,-1,-5), which is
		// appended as " ~2 ~-1 ~-5".
		Vector dist = event.getClickedBlock().getLocation().toVector().subtract( cmdBlockLoc.toVector() );
		if( cmdBlock != null )
		{
			String cmd = cmdBlock.getCommand().trim() + " ~" + dist.getBlockX() + " ~" + dist.getBlockY() + " ~" + dist.getBlockZ();
			cmdBlock.setCommand( cmd );
			cmdBlock.update();
			selections.remove( uuid );
			event.getPlayer().sendMessage( ChatColor.GOLD + "The coordinates have been input." );
		}
		return;
	}
	/**
	 * MONITOR runs after the LOW handler below, and ignoreCancelled skips breaks it refused, so
	 * only breaks that go through are backed up.
	 */
	@EventHandler( priority = EventPriority.MONITOR, ignoreCancelled = true )
	public void onBlockBreakEvent( BlockBreakEvent event )
	{
		if( event.getPlayer() == null || event.getPlayer().getGameMode() != GameMode.CREATIVE )
		{
			return;
		}
		if( event.getBlock() != null
			&& event.getBlock().getType() == Material.COMMAND )
		{
			backups.put( event.getPlayer().getUniqueId(), ( ( CommandBlock ) event.getBlock().getState() ).getCommand() );
		}
	}
	@EventHandler( priority = EventPriority.LOW, ignoreCancelled = true )
	public void onCmdBlockDestroy( BlockBreakEvent event )
	{
		if ( event.getPlayer() == null )
		{
			return;
		}
		if( event.getBlock() != null
			&& event.getBlock().getType() == Material.COMMAND )
		{
			if( ! event.getPlayer().hasPermission( "cbt.destroycommandblocks" ) )
			{
				event.setCancelled( true );
				event.getPlayer().sendMessage( ChatColor.RED + "You need the permission cbt.destroycommandblocks to destroy a CommandBlock." );
			}
		}
	}
	
	
	/**
	 * Returns the first block in range whose type is targetMaterial, or the first non-air block
	 * when targetMaterial is null, else null.
	 */
	public static Block getLoSBlock( Player player, int range, Material targetMaterial )
	{
		BlockIterator it = new BlockIterator( player, range );

		// The first block the iterator yields is skipped without being checked.
		Block block = it.next();
		while ( it.hasNext() )
		{
			block = it.next();
			if ( block.getType() == targetMaterial )
			{
				return block;
			}
			if ( targetMaterial == null )
			{
				if ( block.getType() != Material.AIR )
				{
					return block;
				}
			}
		}
		return null;
	}
}
