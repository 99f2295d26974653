/*
 * Remote-callable contract: runTest takes a name, display and command and returns a string, and
 * ping returns one.
 */
package zws.service.test;

public interface TestService extends java.io.Serializable {
    public java.lang.String runTest(java.lang.String TestName,java.lang.String display,java.lang.String command) throws java.rmi.RemoteException;
    public java.lang.String ping() throws java.rmi.RemoteException;
}
