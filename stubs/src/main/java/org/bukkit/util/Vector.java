// Bukkit API stand-in.
package org.bukkit.util;

public class Vector
{
	public final double x, y, z;

	public Vector( double x, double y, double z )
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	/**
	 * Returns a new Vector, while Bukkit's subtract changes this one in place.
	 */
	public Vector subtract( Vector v )
	{
		return new Vector( x - v.x, y - v.y, z - v.z );
	}
	public int getBlockX()
	{
		return ( int ) Math.floor( x );
	}
	public int getBlockY()
	{
		return ( int ) Math.floor( y );
	}
	public int getBlockZ()
	{
		return ( int ) Math.floor( z );
	}
}
