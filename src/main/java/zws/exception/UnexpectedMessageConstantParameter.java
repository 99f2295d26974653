/*
 * Exception for a parameter a message template does not expect, e.g. "x is not expected for
 * message id M1=Hello".
 */
package zws.exception;

public class UnexpectedMessageConstantParameter extends Exception
{
	public UnexpectedMessageConstantParameter(String actualParamName
											 ,String msgId
											 ,String msgTemplate
											 )
	{
		super(actualParamName + " is not expected for message id " 
			 + msgId + "=" + msgTemplate
			 );
	}
}
