/*
 * Empty package-private final class that declares no fields, methods or constructors.
 */
package unnamed;

final class ReservedHolder {}
