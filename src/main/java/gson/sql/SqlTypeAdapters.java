/*
 * Probes once, at class load, whether java.sql.Date can be loaded, and records the answer in
 * SQL_AVAILABLE. When it can, the Date and Timestamp SqlAdapterFactory instances are created and
 * the three factories from SqlTypeAdapter are published. When it cannot, every adapter and factory
 * field is null, so callers must check SQL_AVAILABLE or null first.
 */
package gson.sql;

import com.auth0.android.request.internal.e_2;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
   public static final boolean SQL_AVAILABLE;
   public static e_2 DATE_TYPE_FACTORY;
   public static e_2 TIME_TYPE_FACTORY;
   public static e_2 TIMESTAMP_TYPE_FACTORY;
   public static SqlAdapterFactory SQL_DATE_ADAPTER;
   public static SqlAdapterFactory SQL_TIMESTAMP_ADAPTER;

   static {
      // This flag is always false, so a failed lookup leaves available false.
      boolean unavailable = false;

      // The adapters are only set up when the java.sql classes are present
      boolean available;
      try {
         Class.forName("java.sql.Date");
         available = true;
      } catch (ClassNotFoundException e) {
         available = unavailable;
      }

      SQL_AVAILABLE = available;
      if (available) {
         // Date.class is paired with selector 0 and Timestamp.class with selector 1.
         SqlAdapterFactory adapter = new SqlAdapterFactory(0, Date.class);
         SQL_DATE_ADAPTER = adapter;
         adapter = new SqlAdapterFactory(1, Timestamp.class);
         SQL_TIMESTAMP_ADAPTER = adapter;
         DATE_TYPE_FACTORY = SqlTypeAdapter.DATE_FACTORY;
         TIME_TYPE_FACTORY = SqlTypeAdapter.TIME_FACTORY;
         TIMESTAMP_TYPE_FACTORY = SqlTypeAdapter.TIMESTAMP_FACTORY;
      } else {
         SQL_DATE_ADAPTER = null;
         SQL_TIMESTAMP_ADAPTER = null;
         DATE_TYPE_FACTORY = null;
         TIME_TYPE_FACTORY = null;
         TIMESTAMP_TYPE_FACTORY = null;
      }

   }
}
