/**
 * Signals that a machine cannot be reached; the three-argument constructor keeps the underlying
 * cause in the public detail field, not as the superclass cause.
 */
public class MachineNotReachableException extends Exception {
static final String COPYRIGHT =
  "(C)Copyright IBM Corp. 1998";
  public Throwable detail;

  public MachineNotReachableException() {
  	super();
  }

  public MachineNotReachableException(String msg) {
  	super(msg);
  }

  public MachineNotReachableException(String msg, Throwable detail) {
  	super(msg);
  	this.detail = detail;
  }
}
