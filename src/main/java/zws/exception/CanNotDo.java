/*
 * Exception whose message joins action and reason, as "Can not do X :Y".
 */
package zws.exception;

public class CanNotDo extends Exception {

	public CanNotDo (String action, String reason) {
		super ("Can not do " + action + " :" + reason);
	}

}
