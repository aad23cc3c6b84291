/*
 * Unchecked exception whose string form is only its message text.
 */
package app.callback;

public class FlowException extends RuntimeException{
	public FlowException(String msg){
		super(msg);
	}
	@Override
	public String toString() {
		return getMessage();
	}
}
