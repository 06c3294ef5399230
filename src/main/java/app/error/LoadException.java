/*
 * Exception for load failures; both constructors only forward their arguments to AppException.
 */
package app.error;

public class LoadException extends AppException {

  public LoadException(String errormsg) {

    super(errormsg);
  }

  public LoadException(String errormsg, Object eventData) {
    super(errormsg, eventData);
  }
}
