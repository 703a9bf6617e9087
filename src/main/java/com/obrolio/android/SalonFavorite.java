/*
 * Holds a salon number together with its position in an ordering.
 */
package com.obrolio.android;

public class SalonFavorite
{
	public String SalonNumber;
	public int Order;

	public SalonFavorite(String salonNumber, int order)
	{
		this.SalonNumber = salonNumber;
		this.Order = order;
	}
}
