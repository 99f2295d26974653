package zws.scheduler;

import zws.op.TimerTaskOp;
import zws.util.Named;

/**
 * Named timer task; subclasses supply the work in execute()
 *
 */
public abstract class Task extends TimerTaskOp implements Named {

    /**
     * Subclasses put the scheduled work here; checked exceptions may propagate.
     */
    public abstract void execute() throws Exception;

    public String getName() {
        return name;
    }

    public void setName(String s) {
        name = s;
    }

    private String name;
}
