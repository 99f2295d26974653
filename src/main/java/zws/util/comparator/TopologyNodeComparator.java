package zws.util.comparator;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Comparator;

import zws.topology.Node;
import zws.topology.NodeBase;

/*****************************************************************************
 *
 * Compares topology nodes by their IP addresses, ordering embedded runs
 * of digits by their numeric value.
 *
 ******************************************************************************/

public 
class TopologyNodeComparator
   implements Serializable, Comparator
{
   // =========================================================================
   //                        J V M   I n t e r f a c e
   // =========================================================================

   // ----------------------------------------------------------------
   // J V M   I n t e r f a c e   :   main
   // ----------------------------------------------------------------
   public static 
   void main( String[] args ) 
   {
      // Runs the built-in sample comparison; nothing is printed.
      TopologyNodeComparator tnc = new TopologyNodeComparator( );

      tnc.run( );

      return;
   } // end: main( )

   //
   // =========================================================================
   //               P r i n c i p a l   I n t e r f a c e
   // =========================================================================
   //
   // ------------------------------------------------------------------------
   // P r i n c i p a l   I n t e r f a c e   :   run
   // ------------------------------------------------------------------------
   public
   void run( )
   {
      // Sample pair: after the shared "ab", '-' and '_' are both non-letters, so they order by
      // character code and "ab-99" sorts first.
      String s0 = "ab-99";
      String s1 = "ab_100";

      p( s0, s1 );

      return;
   } // end: run( )

   // ------------------------------------------------------------------------
   // P r i n c i p a l   I n t e r f a c e   :   p
   // ------------------------------------------------------------------------
   public
   void p( String s0, String s1 )
   { 
      // The strings are compared as the addresses of two nodes, and the result is discarded.
      compare( new NodeBase( 0, s0 ), new NodeBase( 0, s1 ) );
      return;
   } // end: p( )

   //
   // =========================================================================
   //                       B e a n   A c c e s s
   // =========================================================================
   //
   // ---------------------------------------------------------------------
   // Bean Access :   Ascending order
   // ---------------------------------------------------------------------
   //
   public boolean getAscendingOrder( )
   {
      return( this.ascendingOrder );
   } // end: getAscendingOrder( )

   public
   void setAscendingOrder( boolean ascendingOrder )
   {
      // True, the default, sorts ascending; false negates every non-zero result through
      // applyOrder.
      this.ascendingOrder = ascendingOrder;
      return;
   } // end: setAscendingOrder( )

   // ----------------------------------------------------------------------
   // b o o l e a n   I n t e r f a c e   :   reverse order
   // ----------------------------------------------------------------------
   private 
   int applyOrder( int retVal )
   {
      // Every decided result leaves through here, so descending order is a single sign flip; zero
      // stays zero.
      int updatedRetVal = retVal;

      if ( !this.ascendingOrder ) {
         updatedRetVal = ( -1 * retVal );
      }

      return( updatedRetVal );
   } // end: applyOrder( )

   // -----------------------------------------------------------------------
   // c o m p a r a t o r   I n t e r f a c e   :   compare
   // -----------------------------------------------------------------------
   public 
   int compare( Object o0, Object o1 )
   {
      // Comparator entry point. Two nulls are equal; a null sorts before any node in ascending
      // order and after it in descending order.
      int comparison = 0;

      if ( ( null == o0 ) && ( null == o1 ) ) {
         return( 0 );
      }

      if ( null == o0 ) {
         return( this.applyOrder( -1 ) );
      }

      if ( null == o1 ) {
         return( this.applyOrder( 1 ) );
      }

      // Equal objects return 0 before any cast; otherwise both arguments must be Node instances,
      // or the cast below throws ClassCastException.
      if ( o0.equals( o1 ) ) {
         return( 0 );
      } 

      // the node comparison has already applied the order
      comparison = this.compare( ( Node )o0, ( Node )o1 );
      return( comparison );
   } // end: compare( )

   // -----------------------------------------------------------------------
   // N o d e   I n t e r f a c e   :   compare
   // -----------------------------------------------------------------------
   public
   int compare( Node s0, Node s1 )
   {
      // first, we compare null cases
      //
      if ( ( null == s0 ) && ( null == s1 ) ) {
         return( 0 );
      }

      if ( null == s0 ) {
         return( this.applyOrder( -1 ) );
      }

      if ( null == s1 ) {
         return( this.applyOrder( 1 ) );
      }

      // Equal nodes tie without their addresses being read. Unequal nodes with the same address
      // text also tie, through the length test after the loop.
      if ( s0.equals( s1 ) ) {
         return( 0 );
      }

      // next, start in on character comparison; we start by textifying
      // the IP addresses of the nodes
      //
      a0 = s0.getIPAddress( ).toCharArray( );
      // Only the IP address text decides the order; nothing else of the node is read.
      a1 = s1.getIPAddress( ).toCharArray( );

      // Basics behind how we should approach this:
      // 
      // 1) Use class vars that are reset at start of method
      // 2) Run each character of the strings against each other
      // 3) When a comparison is decided, return it
      // 4) When an index reaches the end of a character array, the smaller
      //    character array must be decided (i.e. "abc" < "abcd")
      //

      comparison = 0;
       
      idx1 = 0;
      idx0 = 0;

      minimum = min( a0.length, a1.length );

      // The loop only continues while comparison is 0; every decided result returns directly from
      // inside.
      while( ( 0 == comparison ) &&
	         ( idx0 < a0.length ) &&
             ( idx1 < a1.length ) ) {

         // First, try running along the indices until we find a difference
         // in the two strings
         //
         while( ( idx0 < a0.length ) && 
                ( idx1 < a1.length ) && 
                ( a0[ idx0 ] == a1[ idx1 ] ) ) {
            // Shared leading characters, digits included, are skipped here; a digit run is read
            // from its start below.
            idx0++;
            idx1++;
         }

         // Second, test for end-of-array condition
         //
         if ( idx0 == a0.length ) {
            // One address is a prefix of the other from here on; the length test after the loop
            // decides the order.
            break;
         }

         if ( idx1 == a1.length ) {
            break;
         }

         // Third, we have managed to discover a difference and must compare
         //
         c0 = a0[ idx0 ];
         c1 = a1[ idx1 ];

         c0isNumber = this.isNumber( c0 );
         c1isNumber = this.isNumber( c1 );
 
         // Where a digit run differs, the whole runs decide first. The digits both share are
         // counted back, so "x12" against "x100" compares 12 and 100, "x1a" against "x12" compares
         // 1 and 12, and "x9" against "x10" compares 9 and 10 although '9' is greater than '1'.
         if ( c0isNumber || c1isNumber ) {
            int shared = 0;
            while ( ( shared < idx0 ) && this.isNumber( a0[ idx0 - shared - 1 ] ) ) {
               shared++;
            }
            if ( ( c0isNumber == c1isNumber ) || ( 0 < shared ) ) {
               comparison = this.compareNumber( a0, idx0 - shared, a1, idx1 - shared );

               if ( 0 != comparison ) {
                  return( this.applyOrder( comparison ) );
               }
            }
         }

         // Case for s0 containing a number and s1 not
		 //
         if ( c0isNumber && !c1isNumber ) {
            // A digit sorts before a letter or a high-alpha character, but after any other
            // character, so "a." sorts before "a1".
            if ( this.isLetter( c1 ) || ( isHighAlpha( c1 ) ) ) {
	           return( this.applyOrder( -1 ) );
	        } else {
               return( this.applyOrder(  1 ) );
            }
        }

        // Case for s1 containing a number and s0 not
		//
        if ( !c0isNumber && c1isNumber ) {
           // Mirror of the case above, with the two addresses' roles swapped.
           if ( this.isLetter( c0 ) || ( isHighAlpha( c0 ) ) ) {
		      return( this.applyOrder( 1 ) );
           } else {
		      return( this.applyOrder( -1 ) );
           }
        }

        // At this point, we know that if one is a number, then both are
   	    // numbers, perhaps leading zeroes and all, but numbers
        //
        if ( c0isNumber && c1isNumber ) {
           // compareNumber moved only its own copies of the indices, so both are moved past their
           // digit runs here. Equal values with different zero padding, like "a.007" and "a.7",
           // stay tied and are split by the length test: "a.7" first.
           idx0 = this.nextNonNumericIndex( a0, idx0 );
           idx1 = this.nextNonNumericIndex( a1, idx1 );

           continue; // return to the while condition
        }

        // If we are down here, we are comparing non-numeric characters
        //
        comparison = this.compareAlpha( c0, c1 );

        if ( 0 != comparison ) {
           return( this.applyOrder( comparison ) );
        }

        // the characters are the same; advance
        //
        idx0++;
        idx1++;
      } // end: while

      // Reached with comparison 0 when one address ran out or equal digit runs reached the end;
      // the shorter address sorts first, and applyOrder then sets the direction.
      if ( 0 == comparison ) {
         if ( a0.length < a1.length ) {
            comparison = -1;
         } else if ( a0.length > a1.length ) {
            comparison =  1;
         }
      }

      return( this.applyOrder( comparison ) );
   } // end: compare( )

   // -----------------------------------------------------------------------
   // c h a r a c t e r   I n t e r f a c e   :   min
   // -----------------------------------------------------------------------
   private
   int min( int v0, int v1 )
   {
      int i = 0;

      if ( v0 < v1 ) {
         i = v0;
      } else {
         i = v1;
      }

      return( i );
   } // end: min( )

   // ------------------------------------------------------------------------
   // utility   :   isNumber
   // ------------------------------------------------------------------------
   //
   public
   static 
   boolean isNumber( char c )
   {
      boolean isNumber = false;

      // ASCII digits only; other Unicode digits count as other characters.
      if ( ( c >= '0' ) && ( c <= '9' ) ) {
	      isNumber = true;
      }

      return( isNumber );   
   } // end: isNumber( )

   // ------------------------------------------------------------------------
   // utility   :   isLetter
   // ------------------------------------------------------------------------
   //
   public
   static 
   boolean isLetter( char c )
   {
      boolean isLetter = false;

      // ASCII letters only; accented and other non-ASCII letters fall into the other-character
      // group.
      if ( isLowerCase( c ) || isUpperCase( c ) ) {
         isLetter = true;
      }

      return( isLetter );
   } // end: isLetter( )

   // ------------------------------------------------------------------------
   // utility   :   isLowerCase
   // ------------------------------------------------------------------------
   //
   public 
   static
   boolean isLowerCase( char c )
   {
      boolean isLowerCase = false;

      if ( ( c >= 'a' ) && ( 'z' >= c ) ) {
         isLowerCase = true;
      }

      return( isLowerCase );
   } // end: isLowerCase( )

   // --------------------------------------------------------------------
   // utility   :   isUpperCase
   // --------------------------------------------------------------------
   //
   public
   static
   boolean isUpperCase( char c )
   {
      boolean isUpperCase = false;

      if ( ( c >= 'A' ) && ( 'Z' >= c ) ) {
         isUpperCase = true;
      }

      return( isUpperCase );
   } // end: isUpperCase( )

   // ------------------------------------------------------------------------
   // P r i v a t e   M e t h o d :   compareNumber
   // ------------------------------------------------------------------------
   private
   int compareNumber( char[] a0, int idx0, char[] a1, int idx1 )
   {
      int comparison = 0;

      // Reads the whole digit run starting at each index. The index parameters are local copies,
      // so the caller's positions do not move.
      n0buffer = new StringBuffer( );
      n1buffer = new StringBuffer( );

      while( ( idx0 < a0.length ) && isNumber( a0[ idx0 ] ) ) {
         n0buffer.append( a0[ idx0++ ] );
      }

      while( ( idx1 < a1.length ) && isNumber( a1[ idx1 ] ) ) {
         n1buffer.append( a1[ idx1++ ] );
      }

      // Leading zeros drop out here: "007" and "7" both give 7. Runs of any length are read.
      n0 = new BigInteger( n0buffer.toString( ) );

      n1 = new BigInteger( n1buffer.toString( ) );

      // the digit runs are compared by their numeric value
      //
      if ( n0.compareTo( n1 ) < 0 ) {
         comparison = -1;
      } else if ( n0.compareTo( n1 ) > 0 ) {
         comparison =  1;
      }

      return( comparison );
   } // end: compareNumber( )

   // ------------------------------------------------------------------------
   // P r i v a t e   M e t h o d   : nextNonNumericIndex
   // ------------------------------------------------------------------------
   //
   private
   int nextNonNumericIndex( char[] a, int offset )
   {
      // Returns the first index at or after offset that is not an ASCII digit, or a.length when
      // the digits reach the end.
      idx = offset;
      isNumber = true;

      while( isNumber && ( idx < a.length ) ) {
         c = a[ idx ];
         isNumber = ( ( c >= '0' ) && ( c <= '9' ) );

         if ( isNumber ) {
            idx++;
         }
      }      

      return( idx );
   } // end: nextNonNumericIndex( )

   // -----------------------------------------------------------------------
   // P r i v a t e   M e t h o d   : compareAlpha
   // -----------------------------------------------------------------------
   //
   private
   int compareAlpha( char c0, char c1 )
   {
      // Returns 0 only for identical characters; otherwise always -1 or 1.
      if ( c0 == c1 ) {
         return( 0 );
      }

      // get cases
      //
      c0isLowerCase = ( ( c0 >= 'a' ) && ( c0 <= 'z' ) );
      c1isLowerCase = ( ( c1 >= 'a' ) && ( c1 <= 'z' ) );
      c0isUpperCase = ( ( c0 >= 'A' ) && ( c0 <= 'Z' ) );
      c1isUpperCase = ( ( c1 >= 'A' ) && ( c1 <= 'Z' ) );

      c0isLetter = c0isLowerCase || c0isUpperCase;
      c1isLetter = c1isLowerCase || c1isUpperCase;

      // two lower case letters or two upper case letters or
      // two other-type characters
      //
      if ( ( ( c0isLowerCase && c1isLowerCase )  || // both lowercase
           ( c0isUpperCase && c1isUpperCase )    || // both uppercase
           ( !c0isLetter && !c1isLetter && ( isHighAlpha( c0 ) == isHighAlpha( c1 ) ) ) ) ) {
         // Same group, including two high-alpha characters or two other characters: order by
         // character code, so '-' sorts before '_'.
         if ( c0 < c1 ) {
            return( -1 );
         } else {
            return(  1 );
         }
      }
	
      // A lower case letter sorts ahead of an upper case one. When one
	  // is a letter and one an other-type character, the other-type
	  // character sorts ahead, unless it is one of the "high alpha"
	  // characters, which sort after the letters.
      //
	  if ( c0isLowerCase && c1isUpperCase ) {
		  return( -1 );
	  } else if ( c0isUpperCase && c1isLowerCase ) {
		  return( 1 );
      } else if ( !c1isLetter ) { 
		  // c1 is no letter here, and c0 a letter or a non-letter of the other group: a high-alpha
		  // c1 sorts after c0, any other c1 before it.
		  if ( isHighAlpha( c1 ) ) {
			  return( -1 );
		  } else {
		      return( 1 );
		  }
      } else {
         // Here c0 is the non-letter and c1 the letter.
         if ( isHighAlpha( c0 ) ) {
            return( 1 );
         } else {
			return( -1 );
		 }	 
	  }
  } // end: compareAlpha( )

  /**
   * These six characters sort after letters, and a digit sorts before them, both here in
   * compareAlpha and in the digit checks in compare.
   */
  private
  boolean isHighAlpha( char c )
  {
	  // for lack of a better name
      boolean isHighAlpha = false;

	  // pipe, dash, underscore, equals, tilde, pound
      if ( ( '|' == c ) || ( '-' == c ) || ( '_' == c ) || 
           ( '=' == c ) || ( '~' == c ) || ( '#' == c ) ) {
		  isHighAlpha = true;
      }

	  return( isHighAlpha );
  } // end: isHighAlpha( )

  // =========================================================================
  // Class Variables
  // =========================================================================
  //
  private int    idx0         = 0;
  /**
   * Working state shared by compare and its helpers; each call overwrites it before use.
   */
  private int    idx1         = 0;
  private int    idx          ;
  private int    comparison   ;
  private int    minimum      ;
  private String val0         ;
  private String val1         ;
  private char[] a0           ;
  private char[] a1           ;
  private char   c            ;
  private char   c0           ;
  private char   c1           ;
  private BigInteger n0       ;
  private BigInteger n1       ;
  private StringBuffer n0buffer;
  private StringBuffer n1buffer;
  /**
   * Read by applyOrder on every decided result; true by default.
   */
  private boolean ascendingOrder = true ;

  // c0 and c1 things:
  //
  private boolean c0isLowerCase;
  private boolean c1isLowerCase;
  private boolean c0isUpperCase;
  private boolean c1isUpperCase;
  private boolean c0isLetter   ;
  private boolean c1isLetter   ;
  private boolean isNumber     ;
  private boolean c0isNumber   ;
  private boolean c1isNumber   ;
} // end: class TopologyNodeComparator( )
