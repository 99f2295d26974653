/*
 * Runs a report query, then for each result row stores the row's Metadata in the context under
 * Names.CTX_METADATA and runs the batch actions against that context. The report comes from the
 * report field, then from ProcessorBase.get, and otherwise from a report service found by server
 * name and report name. The search criteria come through the same get lookup. A failing row is
 * printed and logged, and the remaining rows still run.
 */
package zws.processor;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.Server;
import zws.application.Names;
import zws.data.Metadata;
import zws.report.Report;
import zws.service.report.EJBLocator;
import zws.service.report.ReportServiceRemote;
import zws.util.DomainContext;

/**
 * A specialised batch processor that runs a report query and processes
 * the results of the query one by one. The scope of the query search criteria
 * passed to the report server can be controlled via contexts.
 */
public class ReportProcessor extends BatchProcessor
{
    protected void process( DomainContext ctx ) throws Exception
    {
        // Must happen before any get call, because the context-key lookups in get read the current
        // context.
        setCurrentContext(ctx);

        if ( Server.debugMode() ) {
            ctx.dump(System.out);
            getCurrentContext().dump(System.out);
        }

        Report r = report;
        
        try {
            if ( null == r ) {
                // get tries the report property, then the context key named by ctxReport, then a
                // reportOp, then the key named by ctxDefaultReport. Because get throws when all of
                // these fail, any failure falls back to retrieveReport.
                r = (Report)get("report");
            }
        }
        catch ( Exception e ) {
            r = retrieveReport();
        }

        if ( null == r ) {
            throw new Exception( "No report specified" );
        }

        // Example: with searchCriteria and ctxSearchCriteria unset, get reads
        // ctxDefaultSearchCriteria, "search-criteria", and returns the context's value under that
        // key. If that is also absent, get throws and this method stops.
        String criteria = (String)get("searchCriteria");

        if ( null == criteria ) {
            throw new Exception( "No search criteria specified" );
        }

        r.setCriteria(criteria);

        r.generate();

        Iterator i = r.getResults().iterator();
        
        Collection tempLog = new Vector();
        Collection errorLog = new Vector();
        
        while ( i.hasNext() ){
            Metadata data = (Metadata)i.next();
            // The same ctx is reused for every row, so each row overwrites the previous entry, and
            // the last row's metadata stays in the context after the loop.
            ctx.set( Names.CTX_METADATA, data );
            try {
                // processActions runs a fresh copy of every action for each row, so state on one
                // action copy does not carry over to the next row.
                processActions(ctx);
                tempLog.add("Processed "+data.getName());
            }
            catch ( Exception e ){
                e.printStackTrace();
                errorLog.add("Error Processing "+data.getName());
            }
        }

        i = tempLog.iterator();
        while( i.hasNext() ){
            i.next();
        }
        i = errorLog.iterator();
        while( i.hasNext() ){
            i.next();
        }
    }

    private Report retrieveReport() throws Exception{
        // With the default field values these resolve from the context keys "reporting-server" and
        // "report-name". get throws if no source yields a value.
        String server = (String)get("reportingServer");
        String name = (String)get("reportName");

        if ( null == server ) {
            throw new Exception( "No reporting server specified" );
        }

        if ( null == name ) {
            throw new Exception( "No report name specified" );
        }

        // The service is located by the resolved server name, and the report is fetched by name
        // from it.
        ReportServiceRemote service = EJBLocator.findService(server);
        return service.getReport(name);
    }
    
    public Report getReport(){ return report; }
    public void setReport( Report r ){ report = r; }
    
    public String getCtxReport(){ return ctxReport; }
    public void setCtxReport( String s ){ ctxReport = s; }

    public String getCtxDefaultReport(){ return ctxDefaultReport; }
    public void setCtxDefaultReport( String s ){ ctxDefaultReport = s; }

    public String getReportingServer(){ return reportingServer; }
    public void setReportingServer( String s ){ reportingServer = s; }

    public String getCtxReportingServer(){ return ctxReportingServer; }
    public void setCtxReportingServer( String s ){ ctxReportingServer = s; }
    
    public String getCtxDefaultReportingServer(){ return ctxDefaultReportingServer; }
    public void setCtxDefaultReportingServer( String s ){ ctxDefaultReportingServer = s; }
    
    public String getReportName(){ return reportName; }
    public void setReportName( String s ){ reportName = s; }

    public String getCtxReportName(){ return ctxReportName; }
    public void setCtxReportName( String s ){ ctxReportName = s; }
    
    public String getCtxDefaultReportName(){ return ctxDefaultReportName; }
    public void setCtxDefaultReportName( String s ){ ctxDefaultReportName = s; }
    
    public String getSearchCriteria(){ return searchCriteria; }
    public void setSearchCriteria( String s ){ searchCriteria = s; }

    public String getCtxSearchCriteria(){ return ctxSearchCriteria; }
    public void setCtxSearchCriteria( String s ){ ctxSearchCriteria = s; }
    
    public String getCtxDefaultSearchCriteria(){ return ctxDefaultSearchCriteria; }
    public void setCtxDefaultSearchCriteria( String s ){ ctxDefaultSearchCriteria = s; }
 

    private Report report = null;
    private String ctxReport = null;
    private String ctxDefaultReport = null;
    
    private String reportingServer = null;
    private String ctxReportingServer  = null;
    /**
     * These defaults are the context keys that get falls back to when neither the direct property
     * nor its ctx key yields a value.
     */
    private String ctxDefaultReportingServer = "reporting-server";
    
    private String reportName = null;
    private String ctxReportName = null;
    private String ctxDefaultReportName = "report-name";
    
    private String searchCriteria = null; 
    private String ctxSearchCriteria = null;
    private String ctxDefaultSearchCriteria = "search-criteria"; 
}
