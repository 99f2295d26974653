package zws.util.category;

public class DataSource extends CategoryBase
{
   public String getType( )
   {
      // Fills in the label only when no type has been set yet.
      if ( null == this.type ) {
         this.type = "Data Source";
      } // end: if

      return( this.type );
   } // end: getType( )
} // end: class DataSource
