/*
 * Converts between JSON text and java.sql Date, Time and Timestamp values, with kind choosing the
 * path. Kinds 0 and 1 parse and format through their own SimpleDateFormat under a lock on the
 * instance. Kind 2 delegates both directions to a wrapped B_2 and rewraps the java.util.Date it
 * reads as a Timestamp. The int constructor builds the formatter, while the B_2 constructor fixes
 * kind at 2.
 */
package gson.sql;

import com.auth0.android.request.internal.e_2;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import o7.B_2;

import v7.b_2;
import v7.c_2;
import v7.d_2;

public final class SqlTypeAdapter extends B_2 {
   // A SimpleDateFormat for kinds 0 and 1, the wrapped date adapter for kind 2
   public final Object format;
   // 0: java.sql.Date, 1: java.sql.Time, 2: java.sql.Timestamp
   public final int kind;
   public static final e_2 DATE_FACTORY = new e_2(4);
   public static final e_2 TIME_FACTORY = new e_2(5);
   public static final e_2 TIMESTAMP_FACTORY = new e_2(6);

   public SqlTypeAdapter(int kind) {
      this.kind = kind;

      Object dateFormat;
      // Kind 0 uses "MMM d, yyyy" and kind 1 uses "hh:mm:ss a"; any other int also gets the date
      // pattern.
      switch (kind) {
         case 0:
            dateFormat = new SimpleDateFormat("MMM d, yyyy");
            break;
         case 1:
            dateFormat = new SimpleDateFormat("hh:mm:ss a");
            break;
         default:
            dateFormat = new SimpleDateFormat("MMM d, yyyy");
            break;
      }

      this.format = dateFormat;
   }

   public SqlTypeAdapter(B_2 dateAdapter) {
      this.kind = 2;
      this.format = dateAdapter;
   }

   @Override
   public final Object a(b_2 reader) {
      Object result;
      switch (this.kind) {
         case 0:
            // The lock is needed because each instance shares one SimpleDateFormat across calls,
            // and SimpleDateFormat keeps mutable parse state that is not thread-safe.
            synchronized (this) {
               // When Q() reports c_2.NULL, K() is called and null is returned without any
               // parsing.
               if (reader.Q() == c_2.NULL) {
                  reader.K();
                  result = null;
               } else {
                  String text = reader.O();

                  try {
                     // The parsed java.util.Date is reduced to epoch millis and rewrapped as
                     // java.sql.Date; unparsable text surfaces as a JsonSyntaxException wrapping
                     // the ParseException.
                     result = new Date(((SimpleDateFormat)this.format).parse(text).getTime());
                  } catch (ParseException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
            }
            break;
         case 1:
            synchronized (this) {
               if (reader.Q() == c_2.NULL) {
                  reader.K();
                  result = null;
               } else {
                  String text = reader.O();

                  try {
                     java.util.Date parsed = ((SimpleDateFormat)this.format).parse(text);
                     result = new Time(parsed.getTime());
                  } catch (ParseException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
            }
            break;
         default:
            // A null result from the wrapped adapter stays null; otherwise its millis become a
            // Timestamp.
            java.util.Date date = (java.util.Date)((B_2)this.format).a(reader);
            result = date != null ? new Timestamp(date.getTime()) : null;
      }

      return result;
   }

   @Override
   public final void b(d_2 writer, Object value) {
      switch (this.kind) {
         case 0:
            synchronized (this) {
               // A null value yields a null string, which is passed to B unchanged instead of
               // being formatted.
               String formatted = value == null ? null : ((SimpleDateFormat)this.format).format((Date)value);
               writer.B(formatted);
            }
            break;
         case 1:
            synchronized (this) {
               String formatted = value == null ? null : ((SimpleDateFormat)this.format).format((Time)value);
               writer.B(formatted);
            }
            break;
         // A Timestamp is a java.util.Date, so the wrapped adapter writes it directly without
         // conversion.
         default:
            ((B_2)this.format).b(writer, (Timestamp)value);
      }

   }
}
