/**
 * Common type for the per-node install and uninstall threads, exposing run.
 */
public interface  SpInstallerThread
{
  static final String COPYRIGHT ="(C)Copyright Example Company 1998";
  void run();
}
