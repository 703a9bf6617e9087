/*
 * Empty HomeHeader subtype that FirstTimeHeader and ReturnUserHeader extend.
 */
package app.checkin6;

public abstract class HomeHeaderCard extends HomeHeader {
}
