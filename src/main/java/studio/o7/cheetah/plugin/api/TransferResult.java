/*
 * Carries a transfer's outcome, built through the success and failure factories.
 */
package studio.o7.cheetah.plugin.api;

public record TransferResult(
    boolean ok,
    String proxy,
    String server,
    String error
) {
  public static TransferResult success(String proxy, String server) {
    return new TransferResult(true, proxy, server, "");
  }

  public static TransferResult failure(String proxy, String server, String error) {
    // A null error becomes an empty string, so neither factory ever stores a null error.
    return new TransferResult(false, proxy, server, error == null ? "" : error);
  }
}
