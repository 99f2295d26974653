/*
 * Keeps added processors in a Vector, so they stay in the order added, and duplicates and nulls
 * are kept.
 */
package zws.processor;

import java.util.Collection;
import java.util.Vector;

/**
 * A processor list holds processors in the order they are added.
 */
public abstract class ProcessorList extends ProcessorBase
{
    public void add( Processor p ){ processors.add(p); }

    private Collection processors = new Vector();
}
