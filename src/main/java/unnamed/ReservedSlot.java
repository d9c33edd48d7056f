/*
 * Final, package-private and empty: it declares no state or behaviour.
 */
package unnamed;

final class ReservedSlot {}
