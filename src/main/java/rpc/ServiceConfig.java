/*
 * Empty final class with no fields or methods.
 */
package rpc;

public final class ServiceConfig {
}
