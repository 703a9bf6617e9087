@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package xd

import A.K0_2
import A.U_2
import C7.C_2
import C7.O_2
import C7.X_2
import C7.Z_2
import D.E0_2
import D.Q_2
import G.W_2
import G.n0_2
import G.s0_2
import G.v0_2
import J0.z0_2
import S.N_2
import S0.u_2
import V.P0_2
import V.w0_2
import Wc.M_2
import Y.S0_2
import Y.Y_2
import Y.p_2
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.Xml
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.H2_2
import com.obrolio.android.extensions.ui.ScreenConfig
import com.obrolio.android.core.model.typeahead.response.PostalCodeResponse
import com.obrolio.android.core.model.typeahead.response.PostalCodesResponse
import com.obrolio.android.core.ui.util.ResText
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.UALog
import app.ui.q_2
import f2.x_2
import k0.o_2
import app.checkin6.L0
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import r0.v_2
import app.splash.A0_2
import app.splash.B0_2
import ui.animation.G_2
import java.io.IOException
import java.util.Collections
import java.util.Locale
import Y.I
import Y.N
import Y.P
import Y.T
import Y.U
import Y.V
import Y.X
import Y.c
import Y.d
import Y.d0
import Y.e
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.k
import Y.l
import Y.q
import Y.r
import Y.s

/**
 * Abstract base whose only instance method, enqueue, relies on the concrete object also being a
 * U2.q_2; every other member sits in the companion object and needs no instance.
 */
abstract class AppHelpers {

    /**
     * Wraps the one request in an immutable single-element list and passes it, the policy constant
     * T2.i_2.KEEP and a null second argument to U2.m_2, then calls W() on what that returns. The
     * cast of this to U2.q_2 comes first, so a subclass that is not a U2.q_2 fails with
     * ClassCastException before U2.m_2 is reached.
     */
    fun enqueue(request: T2.v_2) {
        val requests = Collections.singletonList(request)
        val workManager = this as U2.q_2
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        U2.m_2(workManager, null, T2.i_2.KEEP, requests).W()
    }

    companion object {

        /**
         * Tints the track and thumb drawables of a SwitchCompat from optional colour strings. Each
         * drawable is decided on its own, so one colour may come from its string while the other
         * uses the fallback passed to y1.b_2.a with the switch's context and a fixed resource id.
         */
        @JvmStatic
        fun setSwitchColors(
            switch: SwitchCompat,
            trackColor: String?,
            thumbColor: String?
        ) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse, so a malformed non-empty string
            // fails here rather than falling back; only a null or empty string selects the
            // fallback.
            if (!trackColor.isNullOrEmpty()) {
                switch.trackDrawable.setTint(Color.parseColor(trackColor))
            } else {
                switch.trackDrawable.setTint(y1.b_2.a(switch.context, 2131034400))
            }
            if (!thumbColor.isNullOrEmpty()) {
                switch.thumbDrawable.setTint(Color.parseColor(thumbColor))
            } else {
                switch.thumbDrawable.setTint(y1.b_2.a(switch.context, 2131034252))
            }
        }

        /**
         * Replaces, in place, the id array stored under purposesType in vendorPurposesObject with
         * the matching entries from purposeMap. Each id is matched by its string form, ids with no
         * entry are dropped silently, and the new array keeps the order of the ids that matched.
         * Example: a purposes array [1, 4] against a "purposes" section holding only key "1"
         * becomes a one-element array with that key's entry.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fillVendorPurposes(purposesType: String, purposeMap: JSONObject, vendorPurposesObject: JSONObject) {
            OTLogger.c("VendorUtils", Log.VERBOSE, "getting details of " + purposesType + "from GVL")
            val specialFeaturesArray = JSONArray()
            var lookupType = purposesType
            // These two keys have no section of their own in purposeMap, so their ids are resolved
            // against the "purposes" section while the result is still written back under the
            // original key.
            if ((purposesType == "legIntPurposes") || (purposesType == "flexiblePurposes")) {
                OTLogger.c("VendorUtils", Log.VERBOSE, "contains legIntPurposes/flexiblePurposes details")
                lookupType = "purposes"
            }
            // A missing section leaves an empty object, so every id misses and an empty array is
            // written back rather than an error being raised.
            var purposes = JSONObject()
            if (purposeMap.has(lookupType)) {
                purposes = purposeMap.getJSONObject(lookupType)
            }
            var vendorsPurposeArray = JSONArray()
            // A missing key in vendorPurposesObject gives an empty array here, and the final put
            // then creates that key holding an empty array.
            if (vendorPurposesObject.has(purposesType)) {
                vendorsPurposeArray = vendorPurposesObject.getJSONArray(purposesType)
            }
            for (i in 0 until vendorsPurposeArray.length()) {
                // Elements may be numbers or strings; toString turns either into a usable
                // JSONObject key, e.g. the Integer 7 becomes "7".
                val `val` = vendorsPurposeArray[i]
                val purposeId = `val`.toString()
                if (purposes.has(purposeId)) {
                    specialFeaturesArray.put(purposes[purposeId])
                }
            }
            // Update vendorPurposes with PurposeData object
            vendorPurposesObject.put(purposesType, specialFeaturesArray)
        }

        /**
         * Maps value to an offset in a span from start to end, with different rules depending on
         * reversed. Two tests are tried in turn, with their conditions swapped between the two
         * modes, and the fallbacks differ: not reversed ends with 0, reversed ends with end -
         * start. Every case below is traced from these branches.
         */
        @JvmStatic
        fun resolveOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
            if (start < end) {
                // First test: not reversed and value at or past start gives value - start (start
                // 10, end 20, value 15 gives 5); reversed and value below the span length end -
                // start gives value itself (start 10, end 20, value 4 gives 4).
                if (if (!reversed) start <= value else end - start > value) {
                    return if (reversed) value else value - start
                }
                // Second test with the conditions swapped: not reversed, below start but below the
                // span length, returns value as is (start 10, end 20, value 3 gives 3); reversed
                // and at or past start returns value - start (start 10, end 20, value 15 gives 5).
                if (if (reversed) start <= value else end - start > value) {
                    return if (!reversed) value else value - start
                }
                // Not reversed with both tests failing returns 0 (start 10, end 12, value 5);
                // reversed falls through to end - start instead (start 10, end 15, value 7 gives
                // 5).
                if (!reversed) {
                    return 0
                }
            } else if (reversed) {
                return 0
            }
            return end - start
        }

        /**
         * The deferred, the int 15 and the label "Deferred.asListenableFuture" go to W7.c_2, and
         * U2.s_2.H turns that into the returned j1.k; completion and cancellation behaviour are
         * whatever those two calls provide.
         */
        @JvmStatic
        fun <T> asListenableFuture(deferred: M_2<T>): j1.k<T> {
            return U2.s_2.H(W7.c_2(deferred, 15, "Deferred.asListenableFuture"))
        }

        /**
         * Throws NullPointerException with the given message when value is null and returns
         * normally otherwise; a null message is passed through as the exception's message.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun requireProvided(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Rejects measuring a scrolling container with an unbounded size along its scroll axis.
         * The vertical branch compares e1.a_2.g(constraints) with Int.MAX_VALUE and every other
         * orientation compares e1.a_2.h(constraints); the messages tie these to the maximum height
         * and width, and a bounded value of any size passes.
         */
        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Long, orientation: E0_2) {
            if (orientation == E0_2.Vertical) {
                if (e1.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (e1.a_2.h(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(values: Array<E>, enumClass: Class<E>): Eb.a_2<E> {
            return Eb.a_2(values)
        }

        /**
         * Loads the XML resource resId and returns its groups keyed by group id. IOException,
         * XmlPullParserException, Resources.NotFoundException and NullPointerException are each
         * logged and turned into an empty map, so a caller cannot tell a failed parse from a
         * resource with no valid groups; any other exception propagates.
         */
        @JvmStatic
        fun parseActionButtonGroups(application: Application, resId: Int): HashMap<String?, jc.c_2> {
            return try {
                val parser = application.resources.getXml(resId)
                try {
                    parseActionButtonGroupXml(application, parser)
                } finally {
                    // The parser is closed in finally, so it is released both after a normal
                    // return and when parseActionButtonGroupXml throws one of the caught
                    // exceptions.
                    parser.close()
                }
            } catch (e: IOException) {
                UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
                HashMap()
            } catch (e: XmlPullParserException) {
                UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
                HashMap()
            } catch (e: Resources.NotFoundException) {
                UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
                HashMap()
            } catch (e: NullPointerException) {
                UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
                HashMap()
            }
        }

        /**
         * Splits a content-type string into a lower-cased type and subtype plus a flat list of
         * parameter names and values, and builds pd.s_2 from the original string, the type and
         * that list. Any text the patterns cannot consume makes the method throw
         * IllegalArgumentException rather than ignore it.
         */
        @JvmStatic
        fun parseMediaType(contentType: String): pd.s_2 {
            val typeSubtype = pd.s_2.d.matcher(contentType)

            // lookingAt only needs the pattern in pd.s_2.d to match at the start, not across the
            // whole string; the rest is consumed parameter by parameter below, starting at
            // typeSubtype.end().
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$contentType\"")
            }

            // Locale.US keeps lower-casing independent of the device locale, so an input whose
            // groups are "Text" and "HTML" yields "text" and "html" everywhere, including locales
            // with special casing rules for i.
            val type = typeSubtype.group(1).lowercase(Locale.US)
            val subtype = typeSubtype.group(2).lowercase(Locale.US)

            val parameters = mutableListOf<String?>()
            val parameter = pd.s_2.e.matcher(contentType)
            var s = typeSubtype.end()
            // Each round restricts the parameter matcher to the region from s to the end and
            // requires a match right at s; the first spot that does not match aborts the whole
            // parse, with the unparsed tail quoted in the message.
            while (s < contentType.length) {
                parameter.region(s, contentType.length)
                if (!parameter.lookingAt()) {
                    throw IllegalArgumentException("Parameter is not formatted correctly: \"" + contentType.substring(s) + "\" for: \"" + contentType + '"'.toString())
                }

                val name = parameter.group(1)
                // A match whose group 1 did not take part carries no parameter; s still moves to
                // parameter.end() so the loop continues after it.
                if (name == null) {
                    s = parameter.end()
                    continue
                }

                // The value comes from group 2, or from group 3 when group 2 did not take part. A
                // group-2 value wrapped in single quotes and longer than two characters loses the
                // quotes: 'abc' becomes abc, while a bare pair of quotes is kept as it is.
                var value = parameter.group(2)
                if (value == null) {
                    value = parameter.group(3)
                } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }

                // Names are stored as matched, not lower-cased, and repeats are all kept, so the
                // list reads name, value, name, value in source order and always has an even
                // length.
                parameters.add(name)
                parameters.add(value)

                s = parameter.end()
            }

            return pd.s_2(contentType, type, parameters.toTypedArray())
        }

        /**
         * Looks a column up by its plain name and, failing that, by the same name wrapped in
         * backtick characters; when neither exists the result is -1.
         */
        @JvmStatic
        fun getColumnIndex(cursor: Cursor, name: String): Int {
            val index1 = cursor.getColumnIndex(name)
            if (index1 >= 0) {
                return index1
            }
            // The second lookup covers cursors whose column names carry the backticks themselves,
            // so a column literally named with backticks around id is still found for name "id".
            val index2 = cursor.getColumnIndex("`$name`")
            return if (index2 < 0) -1 else index2
        }

        /**
         * Returns the index from getColumnIndex when it is zero or more; otherwise throws
         * IllegalArgumentException naming the column and listing the cursor's column names joined
         * with ", ".
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            val index = getColumnIndex(cursor, name)
            if (index >= 0) {
                return index
            }
            // Reading the names is only for the message; if it throws, the failure is logged at
            // debug level and "unknown" is listed, so the exception reported is still the one
            // about the missing column.
            val columns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $columns")
        }

        /**
         * Casts kClass to Mc.g_2 and returns the Class from its a(); an argument of any other type
         * throws ClassCastException.
         */
        @JvmStatic
        fun javaClassOf(kClass: Tc.b_2<*>): Class<*> {
            return (kClass as Mc.g_2).a() as Class<*>
        }

        /**
         * Same lookup as javaClassOf, but a primitive class is replaced by its boxed counterpart,
         * chosen by its name: int becomes java.lang.Integer and void becomes java.lang.Void.
         * Non-primitive classes and any primitive name not listed come back unchanged.
         */
        @JvmStatic
        fun javaObjectTypeOf(kClass: Tc.b_2<*>): Class<*> {
            val actualClass = (kClass as Mc.g_2).a()
            if (!actualClass.isPrimitive) {
                return actualClass
            }
            return when (actualClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> actualClass
            }
        }

        @JvmStatic
        fun kotlinClassOf(type: Class<*>): Mc.h = Mc.H_2.a(type)

        /**
         * Searches the node chain that starts at layoutNode.M.f, moving along i, for the first
         * z0_2 whose m0() returns true, and returns null when there is none. For each chain node
         * with bit 8 set in c, a depth-first walk checks the node and, for J0.n_2 nodes, the
         * entries reached from C through i that also have bit 8 in c.
         */
        @JvmStatic
        fun findMergingSemanticsNode(layoutNode: J0.H_2): z0_2? {
            // The !! on the head check throws NullPointerException if layoutNode.M.f is null; the
            // whole search is skipped unless bit 8 is set in the head's d.
            var node: k0.n_2? = layoutNode.M.f as k0.n_2
            var found: k0.n_2? = null
            // Walks the node chain and its delegates for the first semantics node that merges descendants
            if ((node!!.d and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: k0.n_2? = node
                        var stack: a0.d_2? = null
                        while (current != null) {
                            if (current is z0_2) {
                                if (current.m0()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.c and 8) != 0 && current is J0.n_2) {
                                var delegate: k0.n_2? = current.C
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.i
                                }
                                // With exactly one marked entry the walk continues on it; with
                                // none or several, the next candidate comes from J0.f_2.f(stack),
                                // which is passed null when no stack was created.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = J0.f_2.f(stack)
                        }
                    }
                    // A node whose d lacks bit 8 ends the search after that node, even when its i
                    // is non-null.
                    if ((node.d and 8) == 0) {
                        break
                    }
                    node = node.i
                }
            }
            return found as z0_2?
        }

        /**
         * Takes the flag collection L5.n_2.x, passes the check that its v is at most 1 to T4.d_2.s
         * together with the message about binding the flag more than once, and then decides the
         * result. An empty collection yields true; otherwise the first element from its iterator,
         * cast to Boolean, is returned.
         */
        @JvmStatic
        fun isGetContextFixDisabled(context: Context): Boolean {
            com.bumptech.glide.d_2.F(qc.a_2::class.java, Fd.a_2.g0(context.applicationContext)) as x7.h
            L5.f_2.c
            val flags = L5.n_2.x
            T4.d_2.s(flags.v <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return (flags.iterator() as L5.b_2).next() as Boolean
        }

        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean = value > -65

        /**
         * Reports whether the handle position from manager.i(isStartHandle) lies inside the
         * rectangle x8.b_2.N builds from the coordinates, with all four edges included. A null
         * manager.d or a null result from its c() gives false.
         */
        @JvmStatic
        fun isHandleInBounds(manager: N_2, isStartHandle: Boolean): Boolean {
            val layoutState = manager.d
            var inBounds = false
            if (layoutState != null) {
                val coordinates = layoutState.c()
                if (coordinates != null) {
                    val bounds = x8.b_2.N(coordinates)
                    val position = manager.i(isStartHandle)
                    val x = q0.c_2.d(position)
                    // x must lie between bounds.a and bounds.c and y between bounds.b and
                    // bounds.d; with a=0, b=0, c=100, d=50 the point (100, 50) counts as inside
                    // while (100.5, 50) does not.
                    if (bounds.a <= x && x <= bounds.c) {
                        val y = q0.c_2.e(position)
                        if (bounds.b <= y && y <= bounds.d) {
                            inBounds = true
                        }
                    }
                }
            }
            return inBounds
        }

        /**
         * Reads parser events until END_DOCUMENT and builds one jc.c_2 per group element whose
         * start tag has an id and whose buttons list is non-empty, storing it under that id.
         * groupId and groupActionButtons carry state from a group's start tag to its buttons and
         * end tag; a later group with the same id replaces an earlier one in the map.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseActionButtonGroupXml(application: Application, parser: XmlResourceParser): HashMap<String?, jc.c_2> {
            val groups = HashMap<String?, jc.c_2>()
            var groupId: String? = null
            var groupActionButtons: K0_2? = null

            // parser.next() advances before each round, so the event read at the moment of the
            // call is never examined; eventType and name then describe the event just reached.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                val eventType = parser.eventType
                val name = parser.name

                // Handle UrbanAirshipActionButtonGroup
                if (eventType == XmlPullParser.START_TAG && "UrbanAirshipActionButtonGroup" == name) {
                    // A group start tag whose id M5.r_2.B rejects is logged and skipped, leaving
                    // any earlier groupId in place; a good id starts a fresh K0_2 buttons list and
                    // becomes the current groupId.
                    val id = parser.getAttributeValue(null, "id")
                    if (M5.r_2.B(id)) {
                        UALog.e("%s missing id.", "UrbanAirshipActionButtonGroup")
                        continue
                    }
                    groupActionButtons = K0_2(10, false)
                    groupId = id
                    continue
                }

                // Until a group start tag has supplied an id, every other event is ignored, so
                // buttons placed outside any group are never read.
                if (M5.r_2.B(groupId)) {
                    continue
                }

                // Handle UrbanAirshipActionButton start tag
                if (eventType == XmlPullParser.START_TAG && "UrbanAirshipActionButton" == name) {
                    // Each button needs its own id under the same M5.r_2.B check; a button without
                    // one is logged and left out while the rest of the group is still read.
                    val id = parser.getAttributeValue(null, "id")

                    if (M5.r_2.B(id)) {
                        UALog.e("%s missing id.", "UrbanAirshipActionButton")
                        continue
                    }

                    // obtainStyledAttributes reads the tag's attributes through the Gb.D_2.b
                    // array; index 0 is read first as an icon resource id and, when that is 0, as
                    // label text, and index 1 is read as the resource id stored in builder.c.
                    val styledAttributes = application.obtainStyledAttributes(Xml.asAttributeSet(parser), Gb.D_2.b)

                    // "foreground" defaults to true when the attribute is absent, and
                    // "description" stays null when missing.
                    val builder = jc.a_2(id)
                    builder.d = parser.getAttributeBooleanValue(null, "foreground", true)
                    builder.c = styledAttributes.getResourceId(1, 0)
                    builder.e = parser.getAttributeValue(null, "description")
                    val icon = styledAttributes.getResourceId(0, 0)
                    // An icon and a label are never both kept: a non-zero icon clears the label,
                    // otherwise the icon is set to 0 and the label is used.
                    if (icon != 0) {
                        builder.b = icon
                        builder.f = null
                    } else {
                        val label = styledAttributes.getString(0)
                        builder.b = 0
                        builder.f = label
                    }

                    val button = jc.b_2(builder, Bundle())
                    groupActionButtons!!.a.add(button)
                    // The TypedArray is recycled only after every value has been copied into the
                    // builder, since a recycled array must not be read again.
                    styledAttributes.recycle()
                    continue
                }

                // Build button group
                if (eventType == XmlPullParser.END_TAG && "UrbanAirshipActionButtonGroup" == name) {
                    // jc.c_2 receives the pending list itself, while the emptiness test looks at a
                    // copy of buttonGroup.a; a group with no buttons is logged with its id and not
                    // stored.
                    val buttonGroup = jc.c_2(groupActionButtons!!.a)
                    if (ArrayList(buttonGroup.a).isEmpty()) {
                        UALog.e("%s %s missing action buttons.", "UrbanAirshipActionButtonGroup", groupId)
                        continue
                    }
                    groups[groupId] = buttonGroup
                }
            }

            return groups
        }

        @JvmStatic
        fun getActivityRootView(fragment: x_2): ViewGroup {
            return mc.f_2.L(fragment.W())
        }

        /**
         * Maps each element of response.a, cast to PostalCodeResponse, to a Z8.a_2 built from its
         * g, h, e, b and c fields in that order, keeping list order. An element of any other type
         * throws ClassCastException.
         */
        @JvmStatic
        fun toPostalCodeList(
            response: PostalCodesResponse,
            transformer: com.lansano.otpublishers.headless.Internal.Helper.b_2
        ): Z8.b_2 {
            val postalCodes = (response.a as Iterable<*>).map {
                val postalCode = it as PostalCodeResponse
                Z8.a_2(postalCode.g, postalCode.h, postalCode.e, postalCode.b, postalCode.c)
            }

            return Z8.b_2(postalCodes)
        }

        /**
         * Lays out a box whose background is painted by a draw lambda fed the colour Q from
         * com.bumptech.glide.d_2.J and a background colour state, places content in it and draws
         * BrandLogo last. The background state comes from ui.animation.T.a when animate is true
         * and from Y.d_2.S with the fixed colour P otherwise. Parameters are tracked in dirty in
         * three-bit slots: style 0xe, onAnimationEnd 0x70, animate 0x380, modifier 0x1c00 and
         * content 0xe000.
         */
        @JvmStatic
        fun AnimatedBackground(
            style: com.bumptech.glide.c_2,
            onAnimationEnd: Function0<*>,
            animate: Boolean,
            modifier: o_2,
            content: Lc.c_2?,
            composer: Y.l,
            changed: Int,
            defaults: Int
        ) {
            val p = composer as p_2
            p.V(-1439461395)
            // A slot the caller left at 0 in changed is filled with 4 when p.f, p.h or p.g returns
            // true for that argument and with 2 otherwise; a slot already set by the caller is
            // used as given.
            var dirty = if ((changed and 0xe) == 0) (if (p.f(style)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (p.h(onAnimationEnd)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (p.g(animate)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (p.f(modifier)) 2048 else 1024)
            }
            val contentDefault = defaults and 0x10
            var contentValue = content
            // Bit 0x10 of defaults marks content as defaulted: its slot is filled with 0x6000
            // without comparing, and d8.f_2.a replaces it only once the body runs.
            if (contentDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (p.h(content)) 16384 else 8192)
            }
            // The body is bypassed only when p.skipping holds and the masked bits equal 9362, the
            // value of five slots each holding 2 (2 + 16 + 128 + 1024 + 8192).
            if ((0xb6db and dirty) == 9362 && p.skipping) {
                p.N()
            } else {
                if (contentDefault != 0) {
                    contentValue = d8.f_2.a
                }
                // shifted repacks slots for the caching checks below: onAnimationEnd moves from
                // 0x70 to 0xe, animate from 0x380 to 0x70 and style from 0xe up to 0x380.
                val shifted = ((dirty shr 3) and 0x7e) or ((dirty shl 6) and 0x380)
                p.T(1939271557)
                val empty = Y.k.a
                val backgroundColor: S0_2<*>
                // With animate the target colour depends only on style: Q when style is an A0_2, P
                // otherwise. The state is produced by ui.animation.T.a with A.f_2.r(3000, ...),
                // the label "backgroundGradientColor" and the cached finished listener.
                if (animate) {
                    p.T(-1784977134)
                    val highlighted = style is A0_2
                    val targetColor: Long
                    if (highlighted) {
                        p.T(-1784856947)
                        targetColor = com.bumptech.glide.d_2.J(p).Q
                        p.q(false)
                    } else {
                        p.T(-1784781617)
                        targetColor = com.bumptech.glide.d_2.J(p).P
                        p.q(false)
                    }
                    val animationSpec = A.f_2.r(3000, 0, null, 6)
                    p.T(-473208801)
                    // The listener is rebuilt when p.g(highlighted) is true or onAnimationEnd's
                    // slot demands it: slot 4 forces a rebuild, slot 2 keeps the cached one
                    // without asking, and slot 0 asks p.f(onAnimationEnd).
                    val invalid = p.g(highlighted) or
                        ((((shifted and 0xe) xor 6) > 4 && p.f(onAnimationEnd)) || (shifted and 6) == 4)
                    var cached = p.I()
                    if (invalid || cached === empty) {
                        cached = q_2(onAnimationEnd, highlighted)
                        p.d0(cached)
                    }
                    val finishedListener = cached as Function1<*, *>
                    p.q(false)
                    backgroundColor = ui.animation.T.a(targetColor, animationSpec, "backgroundGradientColor", finishedListener, p, 384, 0)
                    p.q(false)
                } else {
                    // Without animate the colour is P held in a state from Y.d_2.S, and
                    // onAnimationEnd is still handed to B0.c_2.h, wrapped by d8.l with 0 and
                    // cached by the same slot rule as the animated listener.
                    p.T(-1784380322)
                    p.T(-473201764)
                    val invalid = (((shifted and 0xe) xor 6) > 4 && p.f(onAnimationEnd)) || (shifted and 6) == 4
                    var cached = p.I()
                    if (invalid || cached === empty) {
                        cached = d8.l(onAnimationEnd, 0)
                        p.d0(cached)
                    }
                    val onStart = cached as Function0<*>
                    p.q(false)
                    B0.c_2.h(onStart, p, 0)
                    val staticColor = com.bumptech.glide.d_2.J(p).P
                    backgroundColor = Y.d_2.S(v_2(staticColor), p)
                    p.q(false)
                }
                p.q(false)
                val gradientColor = com.bumptech.glide.d_2.J(p).Q
                p.T(-1630419851)
                // The draw lambda is rebuilt when p.e(gradientColor) or p.f(backgroundColor) is
                // true; it is given the state object itself, not the colour it currently holds.
                val invalidDraw = p.e(gradientColor) or p.f(backgroundColor)
                var cachedDraw = p.I()
                if (invalidDraw || cachedDraw === empty) {
                    cachedDraw = d8.j_2(gradientColor, backgroundColor)
                    p.d0(cachedDraw)
                }
                val onDraw = cachedDraw as Function1<*, *>
                p.q(false)
                val drawModifier = androidx.compose.ui.draw.a_2.a(modifier, onDraw)
                val measurePolicy = G.o_2.e(k0.b_2.a, false)
                val compositeKeyHash = p.compoundKeyHash
                val localMap = p.currentCompositionLocalMap
                val materialized = k0.a_2.d(p, drawModifier)
                val constructor = J0.j_2.b
                // Node emission: p.l(constructor) while p.inserting, p.g0() otherwise, then the
                // measure policy, the composition locals and the materialized modifier are applied
                // through Y.d_2.W with the J0.j_2 setters; the composite key hash is set only when
                // inserting or when it differs from p.rememberedValue(). The other layouts in this
                // file repeat this sequence.
                p.X()
                if (p.inserting) {
                    p.l(constructor)
                } else {
                    p.g0()
                }
                Y.d_2.W(p, measurePolicy, J0.j_2.f)
                Y.d_2.W(p, localMap, J0.j_2.e)
                val setCompositeKeyHash = J0.j_2.g
                if (p.inserting || p.rememberedValue() != compositeKeyHash) {
                    x7.f_2.h(compositeKeyHash, p, compositeKeyHash, setCompositeKeyHash)
                }
                Y.d_2.W(p, materialized, J0.j_2.d)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // content receives the box scope and flags 6 plus its own slot moved from 0xe000
                // down to 0x70; the !! throws NullPointerException when content is null and bit
                // 0x10 of defaults is clear.
                contentValue!!.e(boxScope, p, 6 or ((dirty shr 9) and 0x70))
                // BrandLogo is placed after content, so it is drawn above it, aligned through
                // boxScope.a with k0.b_2.e.
                BrandLogo(boxScope.a(k0.l.a, k0.b_2.e), p, 0)
                p.q(true)
            }
            // The registered lambda gets contentValue, which is d8.f_2.a when content was
            // defaulted and the body ran, and is null when content was defaulted but the body was
            // bypassed.
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(d8.k(style, onAnimationEnd, animate, modifier, contentValue, changed, defaults) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Resolves capacity and overflow, then builds either a Yc.g_2 or a Yc.r_2 depending on
         * both. Bit 1 of defaults forces capacity 0 and bit 2 forces overflow Yc.c_2.SUSPEND,
         * whatever was passed. Example: capacity 5 with DROP_OLDEST gives Yc.r_2(5, DROP_OLDEST,
         * null), while capacity 5 with SUSPEND gives Yc.g_2(5, null).
         */
        @JvmStatic
        fun <E> createChannel(capacity: Int, defaults: Int, onBufferOverflow: Yc.c_2?): Yc.g_2<E> {
            val actualCapacity = if ((defaults and 1) != 0) 0 else capacity
            val overflow = if ((defaults and 2) != 0) Yc.c_2.SUSPEND else onBufferOverflow
            return when (actualCapacity) {
                -2 -> if (overflow == Yc.c_2.SUSPEND) {
                    Yc.g_2(Yc.j_2.b, null)
                } else {
                    Yc.r_2(1, overflow, null)
                }
                -1 -> {
                    if (overflow != Yc.c_2.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    Yc.r_2(1, Yc.c_2.DROP_OLDEST, null)
                }
                // Capacity 0 cannot hold an element, so a non-SUSPEND overflow is served by Yc.r_2
                // with capacity 1 instead.
                0 -> if (overflow == Yc.c_2.SUSPEND) Yc.g_2(0, null) else Yc.r_2(1, overflow, null)
                // Int.MAX_VALUE ignores overflow entirely and always yields Yc.g_2(Int.MAX_VALUE,
                // null).
                Int.MAX_VALUE -> Yc.g_2(Int.MAX_VALUE, null)
                else -> if (overflow == Yc.c_2.SUSPEND) {
                    // Every other value, including negatives other than -1 and -2, goes to Yc.g_2
                    // under SUSPEND and to Yc.r_2 with the same capacity otherwise.
                    Yc.g_2(actualCapacity, null)
                } else {
                    Yc.r_2(actualCapacity, overflow, null)
                }
            }
        }

        /**
         * Has no parameters of its own, so the only thing that can block bypassing the body is a
         * non-zero changed. The body passes the value of the state from
         * M5.q_2.M(l3.p_2(2131886092)), cast to h3.b_2, to H4.e_2.q with a modifier built from
         * k0.l.a through Gb.e_2.J, c_2.d with 256 and b_2.h with 24.
         */
        @JvmStatic
        fun LoadingAnimation(composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(-713965005)
            if (changed == 0 && p.skipping) {
                p.N()
            } else {
                H4.e_2.q(
                    M5.q_2.M(l3.p_2(2131886092), p).value as h3.b_2,
                    androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.d(Gb.e_2.J(k0.l.a), 256f),
                        24f
                    ),
                    false, false, 0.0f, Int.MAX_VALUE, false, false, false, null, false, false, null,
                    null, false, null, null, p, 1572872, 0, 524220
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(A7.c_2(changed, 2) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows title with colour C from com.bumptech.glide.d_2.H and style u9.b_2.j, with 24 as
         * the first size given to b_2.l. A null title draws nothing but still registers the
         * restart lambda; na.f_2 is shared with BodyText, which passes 1 where this passes 0.
         */
        @JvmStatic
        fun SubtitleText(title: w9.j_2?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(1906405341)
            // title's slot is filled from p.changed(title) when the caller left it at 0, and the
            // body is bypassed when the slot under mask 0xb reads 2 and p.skipping holds.
            if (((if ((changed and 0xe) == 0) (if (p.changed(title)) 4 else 2) or changed else changed) and 0xb) == 2 && p.skipping) {
                p.N()
            } else if (title != null) {
                val color = com.bumptech.glide.d_2.H(p).C
                val style = u9.b_2.j
                Gb.e_2.m(
                    title, androidx.compose.foundation.layout.b_2.l(k0.l.a, 24f, 0.0f, 0.0f, 0.0f, 14), v_2(color), 0L,
                    null, 0L, 0, 0, style, 0, null, p, 48, 0, 1784
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(na.f_2(title, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Like SubtitleText but body is passed on even when null, with colour B instead of C,
         * style u9.b_2.q and 10 instead of 24 as the first size given to b_2.l.
         */
        @JvmStatic
        fun BodyText(body: w9.j_2?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(132079532)
            // body's own slot bits, dirty and 0xe, are forwarded to Gb.e_2.m together with 0x30,
            // so the comparison made here is not repeated in that call's first slot.
            val dirty = if ((changed and 0xe) == 0) (if (p.f(body)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && p.skipping) {
                p.N()
            } else {
                val color = com.bumptech.glide.d_2.H(p).B
                val style = u9.b_2.q
                Gb.e_2.m(
                    body, androidx.compose.foundation.layout.b_2.l(k0.l.a, 10f, 0.0f, 0.0f, 0.0f, 14), v_2(color), 0L,
                    null, 0L, 0, 0, style, 0, null, p, (dirty and 0xe) or 0x30, 0, 1784
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(na.f_2(body, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Builds a column whose modifier is wrapped by Q0.l.b with true and Q7.n_2(26). Its first
         * child is a row holding either an image or a G.c_2.b element, then BodyText; below the
         * row come SubtitleText and, when state.B() is true, LoadingAnimation.
         */
        @JvmStatic
        fun ScreenContent(state: d_2, modifier: o_2, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(-388501060)
            val dirty = if ((changed and 0xe) == 0) (if (p.f(state)) 4 else 2) or changed else changed
            // The masked value 18 is two slots of 2 (2 + 16): the body is bypassed only when both
            // state and modifier slots read 2 and p.skipping holds.
            if (((if ((changed and 0x70) == 0) dirty or (if (p.changed(modifier)) 32 else 16) else dirty) and 0x5b) == 18 && p.skipping) {
                p.N()
            } else {
                val semanticsModifier = Q0.l.b(modifier, true, Q7.n_2(26))
                val columnPolicy = G.v_2.a(G.k.c, k0.b_2.A, p, 0)
                val columnHash = p.compoundKeyHash
                val columnLocals = p.currentCompositionLocalMap
                val columnModifier = k0.a_2.d(p, semanticsModifier)
                val constructor = J0.j_2.b
                p.X()
                if (p.inserting) {
                    p.l(constructor)
                } else {
                    p.g0()
                }
                val setMeasurePolicy = J0.j_2.f
                Y.d_2.W(p, columnPolicy, setMeasurePolicy)
                val setLocals = J0.j_2.e
                Y.d_2.W(p, columnLocals, setLocals)
                val setCompositeKeyHash = J0.j_2.g
                if (p.inserting || p.rememberedValue() != columnHash) {
                    x7.f_2.h(columnHash, p, columnHash, setCompositeKeyHash)
                }
                val setModifier = J0.j_2.d
                Y.d_2.W(p, columnModifier, setModifier)
                val centerVertically = k0.b_2.y
                val base = k0.l.a
                val rowPadding = androidx.compose.foundation.layout.b_2.l(base, 0.0f, 0.0f, 0.0f, 4f, 7)
                val rowPolicy = s0_2.b(G.k.a, centerVertically, p, 48)
                val rowHash = p.compoundKeyHash
                val rowLocals = p.currentCompositionLocalMap
                val rowModifier = k0.a_2.d(p, rowPadding)
                p.X()
                if (p.inserting) {
                    p.l(constructor)
                } else {
                    p.g0()
                }
                Y.d_2.W(p, rowPolicy, setMeasurePolicy)
                Y.d_2.W(p, rowLocals, setLocals)
                if (p.inserting || p.rememberedValue() != rowHash) {
                    x7.f_2.h(rowHash, p, rowHash, setCompositeKeyHash)
                }
                Y.d_2.W(p, rowModifier, setModifier)
                // state.C() picks the first row child: the image 2131165472 sized through c_2.j
                // with 14 and 28, or a G.c_2.b element sized through c_2.m with 14.
                if (state.C()) {
                    p.T(1134073550)
                    F4.a_2.d(
                        H4.e_2.T(2131165472, p, 0), null, androidx.compose.foundation.layout.c_2.j(base, 14f, 28f), null,
                        null, 0.0f, null, p, 56, 120
                    )
                    p.q(false)
                } else {
                    p.T(1134415201)
                    G.c_2.b(p, androidx.compose.foundation.layout.c_2.m(base, 14f))
                    p.q(false)
                }
                p.T(-1764514681)
                BodyText(state.E(), p, 0)
                p.q(false)
                // This p.q(true) closes the row, so SubtitleText and LoadingAnimation become
                // column children below the row rather than row children beside the body text.
                p.q(true)
                p.T(-793632276)
                SubtitleText(state.D(), p, 0)
                p.q(false)
                p.T(-793630011)
                if (state.B()) {
                    LoadingAnimation(p, 0)
                }
                p.q(false)
                p.q(true)
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(la.d_2(changed, 2, state, modifier) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out a row over a background from colour a of com.bumptech.glide.d_2.H with shape
         * M.e_2.a(12): an icon tinted with colour b, then text from s6.u0_2.G0(2131951710,
         * state.a) in style u9.b_2.l. spacing, 12, is reused for the background shape and for the
         * icon and text padding.
         */
        @JvmStatic
        fun InfoBanner(state: ka.a_2, modifier: o_2?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(-1824117880)
            val modifierValue: o_2?
            if ((((if ((changed and 0xe) == 0) (if (p.changed(state)) 4 else 2) or changed else changed) or 0x30) and 0x5b) == 18 && p.skipping) {
                p.N()
                modifierValue = modifier
            } else {
                val base = k0.l.a
                val centerVertically = k0.b_2.y
                val background = com.bumptech.glide.d_2.H(p).a
                val spacing = 12f
                val backgroundModifier = androidx.compose.foundation.a_2.b(base, background, M.e_2.a(spacing))
                val rowPolicy = s0_2.b(G.k.a, centerVertically, p, 48)
                val rowHash = p.compoundKeyHash
                val rowLocals = p.currentCompositionLocalMap
                val rowModifier = k0.a_2.d(p, backgroundModifier)
                val constructor = J0.j_2.b
                p.X()
                if (p.inserting) {
                    p.l(constructor)
                } else {
                    p.g0()
                }
                Y.d_2.W(p, rowPolicy, J0.j_2.f)
                Y.d_2.W(p, rowLocals, J0.j_2.e)
                val setCompositeKeyHash = J0.j_2.g
                if (p.inserting || p.rememberedValue() != rowHash) {
                    x7.f_2.h(rowHash, p, rowHash, setCompositeKeyHash)
                }
                Y.d_2.W(p, rowModifier, J0.j_2.d)
                val icon = H4.e_2.T(2131165419, p, 0)
                val iconTint = com.bumptech.glide.d_2.H(p).b
                w0_2.a(icon, null, androidx.compose.foundation.layout.b_2.k(base, spacing, spacing, 6f, spacing), iconTint, p, 56, 0)
                val textColor = com.bumptech.glide.d_2.H(p).b
                val style = u9.b_2.l
                Gb.e_2.m(
                    s6.u0_2.G0(2131951710, state.a), androidx.compose.foundation.layout.b_2.l(base, 0.0f, spacing, spacing, spacing, 1),
                    v_2(textColor), 0L, null, 0L, 0, 0, style, 0, null, p, 0, 0, 1784
                )
                p.q(true)
                modifierValue = base
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(C7.c_2(changed, 29, state, modifierValue) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a box over a background of colour P and r0.N_2.a_4 on the given modifier, with
         * BrandLogo at k0.b_2.e. An AnimationImage is added above the logo only when state.a.N()
         * is non-null and showAnimation is true; otherwise onFinished, wrapped by d8.l with 1,
         * goes to B0.c_2.h.
         */
        @JvmStatic
        fun CompactAnimatedScreen(
            onFinished: Function0<*>,
            showAnimation: Boolean,
            state: B0_2,
            modifier: o_2,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(1584574679)
            var dirty = if ((changed and 0xe) == 0) (if (p.h(onFinished)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (p.g(showAnimation)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (p.f(state)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (p.f(modifier)) 2048 else 1024)
            }
            // 1170 is four slots of 2 (2 + 16 + 128 + 1024); any slot holding 4 or left uncompared
            // keeps the body running.
            if ((dirty and 0x16db) == 1170 && p.skipping) {
                p.N()
            } else {
                val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, com.bumptech.glide.d_2.J(p).P, r0.N_2.a_4)
                val boxPolicy = G.o_2.e(k0.b_2.a, false)
                val boxHash = p.compoundKeyHash
                val boxLocals = p.currentCompositionLocalMap
                val boxModifier = k0.a_2.d(p, backgroundModifier)
                val constructor = J0.j_2.b
                p.X()
                if (p.inserting) {
                    p.l(constructor)
                } else {
                    p.g0()
                }
                Y.d_2.W(p, boxPolicy, J0.j_2.f)
                Y.d_2.W(p, boxLocals, J0.j_2.e)
                val setCompositeKeyHash = J0.j_2.g
                if (p.inserting || p.rememberedValue() != boxHash) {
                    x7.f_2.h(boxHash, p, boxHash, setCompositeKeyHash)
                }
                Y.d_2.W(p, boxModifier, J0.j_2.d)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val base = k0.l.a
                BrandLogo(boxScope.a(base, k0.b_2.e), p, 0)
                // state.a.N() is read once per run; its value is both the test for the animation
                // and the resource handed to AnimationImage.
                val animationRes = state.a.N()
                if (animationRes != null && showAnimation) {
                    p.T(-1401436539)
                    val animationModifier = boxScope.a(
                        androidx.compose.foundation.layout.c_2.c(k0.a_2.b(base, K0.p_2.u, W_2(3, 3)), 1.0f),
                        k0.b_2.v
                    )
                    // (dirty shl 15) and 0x70000 moves onFinished's slot from 0xe to 0x70000,
                    // which is AnimationImage's sixth parameter slot, the one for its onFinished.
                    AnimationImage(animationRes, animationModifier, false, 0, false, onFinished, p, (dirty shl 15) and 0x70000)
                    p.q(false)
                } else {
                    p.T(-1401095384)
                    p.T(-737932180)
                    // The wrapper is rebuilt only when onFinished's slot is 4 or the cached slot
                    // still holds Y.k.a; a slot of 2 keeps the cached wrapper.
                    val invalid = (dirty and 0xe) == 4
                    var cached = p.I()
                    if (invalid || cached === Y.k.a) {
                        cached = d8.l(onFinished, 1)
                        p.d0(cached)
                    }
                    val onStart = cached as Function0<*>
                    p.q(false)
                    B0.c_2.h(onStart, p, 0)
                    p.q(false)
                }
                p.q(true)
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(X_2(onFinished, showAnimation, state, modifier, changed, 3) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Builds a key array of keys followed by viewModel and passes it to Y.d_2.i with an e8.d_2
         * made from viewModel, a scope and handler, so a new view model or any changed key changes
         * the key set. There is no bypass check here: the body runs on every call.
         */
        @JvmStatic
        fun CollectViewModelEvents(
            viewModel: A9.e_2,
            keys: Array<Any?>,
            handler: Function1<*, *>,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(635745674)
            // The scope is what androidx.lifecycle.b0_2.i returns for p.k(k2.e_2.a), which must be
            // an androidx.lifecycle.x_2 or the cast throws ClassCastException.
            val lifecycleScope = androidx.lifecycle.b0_2.i(p.k(k2.e_2.a) as androidx.lifecycle.x_2)
            // K0_2 is created with 2 and receives the spread keys before viewModel, so the view
            // model is always the last key.
            val allKeys = K0_2(2)
            allKeys.f(keys)
            allKeys.a(viewModel)
            val list = allKeys.a
            Y.d_2.i(list.toTypedArray(), e8.d_2(viewModel, lifecycleScope, handler, null), p)
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(viewModel, keys, handler, changed, 15) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Passes state.isVisible() to androidx.compose.animation.a_2.d with enter and exit specs
         * from G_2.d(null, 3) and G_2.e(null, 3), and content Z_2 built from state, onClick and
         * k0.l.a.
         */
        @JvmStatic
        fun AnimatedOverlay(
            onClick: Function0<*>,
            state: j9.M_2,
            modifier: o_2?,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(-1506377309)
            // onClick's slot is filled from p.h and state's from p.changed; 0x180 fills the
            // modifier slot so that, under mask 0x2db, only these two decide, and 146 is three
            // slots of 2 (2 + 16 + 128).
            val dirty = if ((changed and 0xe) == 0) changed or (if (p.h(onClick)) 4 else 2) else changed
            val modifierValue: o_2?
            if ((((if ((changed and 0x70) == 0) dirty or (if (p.changed(state)) 32 else 16) else dirty) or 0x180) and 0x2db) == 146 && p.skipping) {
                p.N()
                modifierValue = modifier
            } else {
                val base = k0.l.a
                val enter = G_2.d(null, 3)
                val exit = G_2.e(null, 3)
                androidx.compose.animation.a_2.d(
                    state.isVisible(), null, enter, exit, null,
                    g0.b_2.c(-2071103365, Z_2(state, onClick, base, 8), p), p, 200064, 18
                )
                modifierValue = base
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(onClick, state, modifierValue, changed, 26) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the image 2131165407 with a modifier made from Q0.l.a(modifier, semantics) and
         * sized through c_2.i with 288. The semantics lambda carries the string a.a_2.U returns
         * for 2131951677.
         */
        @JvmStatic
        fun BrandLogo(modifier: o_2, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(1209239199)
            if (((if ((changed and 0xe) == 0) (if (p.changed(modifier)) 4 else 2) or changed else changed) and 0xb) == 2 && p.skipping) {
                p.N()
            } else {
                val description = a.a_2.U(p, 2131951677)
                val logo = H4.e_2.T(2131165407, p, 0)
                p.T(976414372)
                // The semantics lambda d8.m_2 is rebuilt only when p.f(description) is true or the
                // slot still holds Y.k.a, so an unchanged string reuses it.
                val invalid = p.f(description)
                var cached = p.I()
                if (invalid || cached === Y.k.a) {
                    cached = d8.m_2(description, 0)
                    p.d0(cached)
                }
                val semantics = cached as Function1<*, *>
                p.q(false)
                F4.a_2.d(
                    logo, null, androidx.compose.foundation.layout.c_2.i(Q0.l.a(modifier, semantics), 288f), null, null, 0.0f,
                    null, p, 56, 120
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(O_2(modifier, changed, 2) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Resolves each parameter whose bit is set in defaults and hands everything to B0.c_2.i
         * with true as its fifth argument, where HorizontalLazyList passes false. Bits: 1
         * modifier, 2 state, 4 contentPadding, 0x10 verticalArrangement, 0x20 horizontalAlignment,
         * 0x40 flingBehavior, 0x80 userScrollEnabled. dirty slots run from modifier at 0xe to
         * content at 0xe000000, three bits each in parameter order.
         */
        @JvmStatic
        fun VerticalLazyList(
            modifier: o_2?,
            state: H.G_2?,
            contentPadding: n0_2?,
            reverseLayout: Boolean,
            verticalArrangement: G.i_2?,
            horizontalAlignment: k0.e_2?,
            flingBehavior: D.A0_2?,
            userScrollEnabled: Boolean,
            content: Function1<*, *>,
            composer: Y.l,
            changed: Int,
            defaults: Int
        ) {
            val p = composer as p_2
            p.V(-740714857)
            // A defaulted modifier fills its slot with 6 without comparing; state, arrangement and
            // fling are compared only when not defaulted, so a defaulted one always records 16,
            // 8192 or 524288.
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (p.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && p.f(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var contentPaddingValue = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (p.f(contentPadding)) 256 else 128)
            }
            // 0xc00 fills reverseLayout's slot without comparing.
            dirty = dirty or 0xc00
            var arrangementValue = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && p.f(verticalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignmentValue = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (p.f(horizontalAlignment)) 131072 else 65536)
            }
            var flingValue = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && p.f(flingBehavior)) 1048576 else 524288)
            }
            val scrollDefault = defaults and 0x80
            var userScrollValue = userScrollEnabled
            if (scrollDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (p.g(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (p.h(content)) 67108864 else 33554432)
            }
            var reverseValue = reverseLayout
            val modifierValue: o_2?
            val stateValue: H.G_2?
            if ((dirty and 0x2492493) == 38347922 && p.skipping) {
                // This branch runs only when p.skipping holds and the masked bits equal 38347922,
                // the value of nine slots each holding 2, that is 2 × (1 + 8 + … + 8^8).
                p.N()
                modifierValue = modifier
                stateValue = state
            } else {
                p.P()
                // When bit 1 of changed is set and p.defaultsInvalid is false, the passed values
                // are used as they are and the slots of defaulted state, arrangement and fling are
                // cleared; otherwise the defaults below are computed.
                if ((changed and 1) != 0 && !p.defaultsInvalid) {
                    p.N()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    modifierValue = modifier
                    stateValue = state
                } else {
                    // Defaults: k0.l.a for modifier, H.J_2.a(p) for state, G.o0_2 with four zeros
                    // for padding, G.k.c for arrangement, k0.b_2.A for alignment, true for user
                    // scrolling.
                    modifierValue = if (modifierDefault != 0) k0.l.a else modifier
                    if ((defaults and 2) != 0) {
                        stateValue = H.J_2.a(p)
                        dirty = dirty and 0x70.inv()
                    } else {
                        stateValue = state
                    }
                    reverseValue = false
                    if (paddingDefault != 0) {
                        val none = 0f
                        contentPaddingValue = G.o0_2(none, none, none, none)
                    }
                    if ((defaults and 0x10) != 0) {
                        arrangementValue = G.k.c
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignmentValue = k0.b_2.A
                    }
                    // The default fling object Q_2 wraps z.W_2.a(p) and is cached, rebuilt only
                    // when p.f(decay) is true or the slot still holds Y.k.a.
                    if ((defaults and 0x40) != 0) {
                        val decay = z.W_2.a(p)
                        val invalid = p.f(decay)
                        var cached = p.I()
                        if (invalid || cached === Y.k.a) {
                            cached = Q_2(decay)
                            p.d0(cached)
                        }
                        flingValue = cached as Q_2
                        dirty = dirty and 0x380000.inv()
                    }
                    if (scrollDefault != 0) {
                        userScrollValue = true
                    }
                }
                p.r()
                // The first int repacks dirty into B0.c_2.i's argument order: e.g.
                // horizontalAlignment moves up 9 bits from 0x70000 to 0xe000000 and
                // verticalArrangement up 15 bits to 0x70000000, while the second int takes content
                // from bits 25-27 down 18 bits to 0x380.
                val shifted = dirty shr 3
                B0.c_2.i(
                    modifierValue, stateValue, contentPaddingValue, reverseValue, true, flingValue, userScrollValue, 0,
                    alignmentValue, arrangementValue, null, null, content, p,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (shifted and 0x380000) or ((dirty shl 9) and 0xe000000) or
                        ((dirty shl 15) and 0x70000000),
                    (dirty shr 18) and 0x380, 3200
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(H.b_2(
                    modifierValue, stateValue, contentPaddingValue, reverseValue, arrangementValue, alignmentValue,
                    flingValue, userScrollValue, content, changed, defaults
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Horizontal counterpart of VerticalLazyList with no defaults argument; it passes false as
         * B0.c_2.i's fifth argument and fills state, verticalAlignment, flingBehavior and
         * userScrollEnabled with fixed values in the default branch. Slot order in dirty matches
         * the parameter order, from modifier at 0xe to content at 0xe000000.
         */
        @JvmStatic
        fun HorizontalLazyList(
            modifier: o_2?,
            state: H.G_2?,
            contentPadding: n0_2?,
            reverseLayout: Boolean,
            horizontalArrangement: G.f_2?,
            verticalAlignment: k0.f_2?,
            flingBehavior: D.A0_2?,
            userScrollEnabled: Boolean,
            content: Function1<*, *>,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(-1724297413)
            var dirty = if ((changed and 6) == 0) (if (p.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            dirty = (if ((changed and 0x180) == 0) dirty or (if (p.f(contentPadding)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (p.f(horizontalArrangement)) 16384 else 8192)
            }
            // verticalAlignment's slot is filled with 0x30000 or 0xb0000 without comparison, and
            // 0xc00000 fills userScrollEnabled's slot the same way.
            dirty = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty else 0x30000 or dirty)
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (p.h(content)) 67108864 else 33554432)
            }
            var reverseValue = reverseLayout
            var userScrollValue = userScrollEnabled
            val stateValue: H.G_2?
            val alignmentValue: k0.f_2?
            val flingValue: D.A0_2?
            if ((0x2492493 and dirty) == 38347922 && p.skipping) {
                p.N()
                stateValue = state
                alignmentValue = verticalAlignment
                flingValue = flingBehavior
            } else {
                p.P()
                val flags: Int
                // When the default branch is not taken, the passed state, alignment and fling are
                // kept; either way their slot bits (mask 0x380070) are cleared from flags.
                if ((changed and 1) != 0 && !p.defaultsInvalid) {
                    p.N()
                    stateValue = state
                    alignmentValue = verticalAlignment
                    flingValue = flingBehavior
                    flags = dirty and 0x380070.inv()
                } else {
                    stateValue = H.J_2.a(p)
                    alignmentValue = k0.b_2.x
                    val decay = z.W_2.a(p)
                    val invalid = p.f(decay)
                    var cached = p.I()
                    if (invalid || cached === Y.k.a) {
                        cached = Q_2(decay)
                        p.d0(cached)
                    }
                    flingValue = cached as Q_2
                    userScrollValue = true
                    flags = dirty and 0x380070.inv()
                    reverseValue = false
                }
                p.r()
                // flags is repacked for B0.c_2.i: userScrollEnabled drops 3 bits to 0x380000 in
                // the first int, and the second int receives verticalAlignment from bits 16-18
                // down 15 to 0xe, horizontalArrangement down 9 to 0x70 and content down 18 to
                // 0x380.
                B0.c_2.i(
                    modifier, stateValue, contentPadding, reverseValue, false, flingValue, userScrollValue, 0, null, null,
                    alignmentValue, horizontalArrangement, content, p,
                    (flags and 0xe) or 0x6000 or (flags and 0x380) or (flags and 0x1c00) or ((flags shr 3) and 0x380000),
                    ((flags shr 15) and 0xe) or ((flags shr 9) and 0x70) or ((flags shr 18) and 0x380), 896
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(H.c_2(
                    modifier, stateValue, contentPadding, reverseValue, horizontalArrangement, alignmentValue, flingValue,
                    userScrollValue, content, changed
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Chooses TimedAnimatedBackground when state.a.N() is non-null and showAnimation is true,
         * passing that value as animationRes; otherwise AnimatedBackground with content null and
         * defaults 16, which sets AnimatedBackground's content-default bit 0x10 so it uses
         * d8.f_2.a.
         */
        @JvmStatic
        fun AnimatedScreen(
            onFinished: Function0<*>,
            showAnimation: Boolean,
            animate: Boolean,
            state: B0_2,
            modifier: o_2,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(-2142621697)
            var dirty = if ((changed and 0xe) == 0) (if (p.h(onFinished)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (p.g(showAnimation)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (p.g(animate)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (p.f(state)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (p.f(modifier)) 16384 else 8192)
            }
            // 9362 is five slots of 2 (2 + 16 + 128 + 1024 + 8192) covering onFinished,
            // showAnimation, animate, state and modifier.
            if ((0xb6db and dirty) == 9362 && p.skipping) {
                p.N()
            } else {
                val animationRes = state.a.N()
                val style = state.a
                if (animationRes != null && showAnimation) {
                    p.T(1444114612)
                    // Slots are moved to the callee's order: onFinished from 0xe up to 0x70,
                    // animate stays at 0x380, modifier stays at 0xe000; style and animationRes
                    // slots are left 0 because both are read from state here.
                    TimedAnimatedBackground(
                        style, onFinished, animate, animationRes, modifier, p,
                        ((dirty shl 3) and 0x70) or (dirty and 0x380) or (dirty and 0xe000)
                    )
                    p.q(false)
                } else {
                    p.T(1444431401)
                    // Here modifier's slot moves from 0xe000 down to 0x1c00, AnimatedBackground's
                    // fourth slot; style's slot is left 0 as in the other branch.
                    AnimatedBackground(
                        style, onFinished, animate, modifier, null, p,
                        ((dirty shl 3) and 0x70) or (dirty and 0x380) or ((dirty shr 3) and 0x1c00), 16
                    )
                    p.q(false)
                }
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(A7.h(onFinished, showAnimation, animate, state, modifier, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Holds two states from s6.u0_2.C0, started from C7.o_2(22) and C7.o_2(23), and runs an
         * effect built by d8.n_2 from both states and onFinished. AnimatedBackground receives,
         * instead of onFinished, a d8.h lambda over firstState, and its content is d8.o_2 over
         * animationRes and secondState. onFinished therefore reaches the background only through
         * the effect.
         */
        @JvmStatic
        fun TimedAnimatedBackground(
            style: com.bumptech.glide.c_2,
            onFinished: Function0<*>,
            animate: Boolean,
            animationRes: Int,
            modifier: o_2,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(238133784)
            var dirty = if ((changed and 0xe) == 0) (if (p.f(style)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (p.h(onFinished)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (p.g(animate)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (p.d(animationRes)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (p.f(modifier)) 16384 else 8192)
            }
            if ((0xb6db and dirty) == 9362 && p.skipping) {
                p.N()
            } else {
                val firstState = s6.u0_2.C0(arrayOf<Any?>(), null, null, C7.o_2(22), p, 3080, 6) as Y_2<*>
                val secondState = s6.u0_2.C0(arrayOf<Any?>(), null, null, C7.o_2(23), p, 3080, 6) as Y_2<*>
                p.T(568408089)
                // (dirty and 0x70) == 32 means onFinished's slot holds 4 (4 shifted left by 3);
                // together with a new firstState or secondState this rebuilds the effect lambda.
                val invalid = p.f(firstState) or p.f(secondState) or ((dirty and 0x70) == 32)
                var cached = p.I()
                val empty = Y.k.a
                if (invalid || cached === empty) {
                    cached = d8.n_2(firstState, secondState, onFinished, null)
                    p.d0(cached)
                }
                val effect = cached as Function2<*, *, *>
                p.q(false)
                // Y.d_2.g receives Unit as its key, a value that is the same on every run.
                Y.d_2.g(p, Unit, effect)
                p.T(568429771)
                val invalidEnd = p.f(firstState)
                var cachedEnd = p.I()
                if (invalidEnd || cachedEnd === empty) {
                    // The end lambda depends only on firstState, so it is rebuilt only when
                    // p.f(firstState) is true or the slot still holds Y.k.a.
                    cachedEnd = d8.h(0, firstState)
                    p.d0(cachedEnd)
                }
                val onAnimationEnd = cachedEnd as Function0<*>
                p.q(false)
                // The AnimatedBackground flags keep style at 0xe and animate at 0x380, mark
                // content's slot 0x6000, move modifier from 0xe000 down to 0x1c00 and leave the
                // onAnimationEnd slot 0.
                AnimatedBackground(
                    style, onAnimationEnd, animate, modifier, g0.b_2.c(-1034798703, d8.o_2(animationRes, secondState), p), p,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x380) or ((dirty shr 3) and 0x1c00), 0
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(d8.i_2(style, onFinished, animate, animationRes, modifier, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Resolves the animation for animationRes through M5.q_2.M(l3.p_2(...)), reads progress
         * from Gb.e_2.B and hands the composition and a cached progress lambda to H4.e_2.r with
         * alignment k0.b_2.v and content scale H0.i_2.b. onFinished is invoked directly during
         * composition, each time the body runs with progress at 1.0 or more.
         */
        @JvmStatic
        fun AnimationImage(
            animationRes: Int,
            modifier: o_2,
            isPlaying: Boolean,
            iterations: Int,
            restartOnPlay: Boolean,
            onFinished: Function0<*>,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(-508806293)
            val dirtyRes = if ((changed and 0xe) == 0) changed or (if (p.d(animationRes)) 4 else 2) else changed
            // 0x6d80 fills the isPlaying, iterations and restartOnPlay slots (bits 7-15) without
            // comparison, so only animationRes, modifier and onFinished are compared.
            val dirtyModifier = (if ((changed and 0x70) == 0) dirtyRes or (if (p.f(modifier)) 32 else 16) else dirtyRes) or 0x6d80
            val dirty = if ((changed and 0x70000) == 0) dirtyModifier or (if (p.h(onFinished)) 131072 else 65536) else dirtyModifier
            var playingValue = isPlaying
            var iterationsValue = iterations
            var restartValue = restartOnPlay
            // 74898 is six slots of 2 (2 + 16 + 128 + 1024 + 8192 + 65536); the three filled slots
            // pass the mask as well.
            if ((0x5b6db and dirty) == 74898 && p.skipping) {
                p.N()
            } else {
                val composition = M5.q_2.M(l3.p_2(animationRes), p)
                val progress = Gb.e_2.B(composition.value as h3.b_2, true, true, false, 0.0f, 1, null, p, 952)
                if ((progress.value as Number).toFloat() >= 1.0f) {
                    onFinished.invoke()
                }
                val alignment = k0.b_2.v
                val contentScale = H0.i_2.b
                val value = composition.value as h3.b_2
                p.T(-675749271)
                // F7.a_2(22, progress) is rebuilt only when p.f(progress) is true or the slot
                // still holds Y.k.a.
                val invalid = p.f(progress)
                var cached = p.I()
                if (invalid || cached === Y.k.a) {
                    cached = F7.a_2(22, progress)
                    p.d0(cached)
                }
                val progressProvider = cached as Function0<*>
                p.q(false)
                // (dirty shl 3) and 0x380 moves modifier's slot from 0x70 to 0x380, the third
                // parameter slot of H4.e_2.r.
                H4.e_2.r(
                    value, progressProvider, modifier, false, false, false, null, false, alignment, contentScale, false, null,
                    null, p, ((dirty shl 3) and 0x380) or 0x30000008, 6, 14840
                )
                playingValue = true
                restartValue = true
                iterationsValue = 1
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(ma.c_2(animationRes, modifier, playingValue, iterationsValue, restartValue, onFinished, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Runs the same chain and delegate walk as findMergingSemanticsNode and wraps the result
         * in a Q0.o_2 with mergingEnabled, the layout node and layoutNode.o().
         */
        @JvmStatic
        fun createSemanticsNode(layoutNode: J0.H_2, mergingEnabled: Boolean): Q0.o_2 {
            var node: k0.n_2? = layoutNode.M.f as k0.n_2
            var found: k0.n_2? = null
            // Walks the node chain and its delegates for the first semantics node
            if ((node!!.d and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: k0.n_2? = node
                        var stack: a0.d_2? = null
                        while (current != null) {
                            // Unlike findMergingSemanticsNode, the first z0_2 reached ends the
                            // walk whatever its m0() would return.
                            if (current is z0_2) {
                                found = current
                                break@outer
                            }
                            if ((current.c and 8) != 0 && current is J0.n_2) {
                                var delegate: k0.n_2? = current.C
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.i
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = J0.f_2.f(stack)
                        }
                    }
                    if ((node.d and 8) == 0) {
                        break
                    }
                    node = node.i
                }
            }
            // found!! throws NullPointerException when the walk reaches no z0_2, and o()!! throws
            // when it returns null; both must hold for any layout node passed here.
            val semanticsNode = found!!.a_4
            val config = layoutNode.o()!!
            return Q0.o_2(semanticsNode, mergingEnabled, layoutNode, config)
        }

        /**
         * Obtains the view model when none is given, then picks CompactAnimatedScreen or
         * AnimatedScreen from B4.b_2.b(resources). showAnimation, onFinished and the effect keyed
         * on configuration are computed before either is called, so both layouts get the same
         * values. Events flow through onEvent, the cached D0.y_2 built from the view model.
         */
        @JvmStatic
        fun SplashScreen(viewModel: app.splash.G0?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(1764222515)
            var viewModelValue = viewModel
            // OR-ing 2 fills viewModel's slot, so under mask 0xb the body is bypassed whenever
            // p.skipping holds and bits 0 and 3 are clear, whatever viewModel is.
            if (((changed or 2) and 0xb) == 2 && p.skipping) {
                p.N()
            } else {
                p.P()
                // Bit 1 of changed with p.defaultsInvalid false keeps the passed viewModel;
                // otherwise a new one is obtained below even if a non-null viewModel was passed.
                if ((changed and 1) != 0 && !p.defaultsInvalid) {
                    p.N()
                } else {
                    p.U(1890788296)
                    // m2.b_2.a(p) must return an owner; a null result throws IllegalStateException
                    // with the ViewModelStoreOwner message.
                    val owner = m2.b_2.a(p)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = x8.b_2.A(owner, p)
                    p.U(1729797275)
                    // An owner that is an androidx.lifecycle.k supplies extras through i(); any
                    // other owner gets l2.a_2.b.
                    val extras = if (owner is androidx.lifecycle.k) owner.i() else l2.a_2.b
                    val created = c3.e_2.h0(app.splash.G0::class.java, owner, factory, extras, p)
                    p.q(false)
                    p.q(false)
                    viewModelValue = created as app.splash.G0
                }
                p.r()
                val vm = viewModelValue!!
                p.T(-1734034571)
                // uiState follows vm.e through Y.d_2.x; its value is cast to B0_2 further down, so
                // vm.e must hold B0_2 values.
                val uiState = Y.d_2.x(vm.e, p)
                var cachedScope = p.I()
                val empty = Y.k.a
                if (cachedScope === empty) {
                    val coroutineContext = Y.d_2.B(kotlin.coroutines.i_2.a, p)
                    val scopeHolder = Y.x_2(coroutineContext)
                    p.d0(scopeHolder)
                    cachedScope = scopeHolder
                }
                cachedScope as Y.x_2
                p.T(2141781000)
                val invalidHandler = p.f(vm)
                var cachedHandler = p.I()
                if (invalidHandler || cachedHandler === empty) {
                    cachedHandler = D0.y_2(1, vm)
                    p.d0(cachedHandler)
                }
                val onEvent = cachedHandler as Function1<*, *>
                p.q(false)
                val state = uiState.value as B0_2
                val resources = (p.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                // screenConfig is derived on each run from the current Configuration, while
                // savedConfig starts from the first screenConfig through the cached F7.a_2(7, ...)
                // initializer.
                val screenConfig = s6.u0_2.n0(p.k(AndroidCompositionLocals_androidKt.a) as Configuration)
                p.T(-1165858609)
                val invalidConfig = p.f(screenConfig)
                var cachedConfig = p.I()
                if (invalidConfig || cachedConfig === empty) {
                    cachedConfig = F7.a_2(7, screenConfig)
                    p.d0(cachedConfig)
                }
                val initialConfig = cachedConfig as Function0<*>
                p.q(false)
                val savedConfig = s6.u0_2.C0(arrayOf<Any?>(), null, null, initialConfig, p, 8, 6) as ScreenConfig
                val rotated = s6.u0_2.C0(arrayOf<Any?>(), null, null, C7.o_2(24), p, 3080, 6) as Y_2<*>
                // showAnimation is false in ScreenConfig.LANDSCAPE and also whenever rotated holds
                // true; AnimatedScreen's animate argument is the negation of the same rotated
                // value.
                val showAnimation = screenConfig != ScreenConfig.LANDSCAPE && !(rotated.value as Boolean)
                p.T(-1165849951)
                // onFinished is built only while the slot still holds Y.k.a, with no input check,
                // whereas onStart below is rebuilt whenever p.f(onEvent) is true.
                var cachedFinish = p.I()
                if (cachedFinish === empty) {
                    cachedFinish = C_2(11, onEvent)
                    p.d0(cachedFinish)
                }
                val onFinished = cachedFinish as Function0<*>
                p.q(false)
                p.T(-1165845272)
                // The effect lambda gets screenConfig, savedConfig and rotated, and Y.d_2.h
                // receives screenConfig and savedConfig as its two keys.
                val invalidEffect = p.f(screenConfig) or p.f(savedConfig) or p.f(rotated)
                var cachedEffect = p.I()
                if (invalidEffect || cachedEffect === empty) {
                    cachedEffect = d8.p_2(screenConfig, savedConfig, rotated, null)
                    p.d0(cachedEffect)
                }
                val configEffect = cachedEffect as Function2<*, *, *>
                p.q(false)
                Y.d_2.h(screenConfig, savedConfig, configEffect, p)
                p.T(-1165836791)
                val invalidStart = p.f(onEvent)
                var cachedStart = p.I()
                if (invalidStart || cachedStart === empty) {
                    cachedStart = C_2(12, onEvent)
                    p.d0(cachedStart)
                }
                val onStart = cachedStart as Function0<*>
                p.q(false)
                B0.c_2.h(onStart, p, 0)
                // Both layouts receive androidx.compose.foundation.layout.c_2.c as modifier; 3078
                // fills CompactAnimatedScreen's onFinished slot with 6 and its modifier slot with
                // 0xc00, and 24582 fills AnimatedScreen's first slot with 6 and fifth with 0x6000.
                if (B4.b_2.b(resources)) {
                    p.T(-1781110732)
                    CompactAnimatedScreen(onFinished, showAnimation, state, androidx.compose.foundation.layout.c_2.c, p, 3078)
                    p.q(false)
                } else {
                    p.T(-1780826803)
                    AnimatedScreen(
                        onFinished, showAnimation, !(rotated.value as Boolean), state,
                        androidx.compose.foundation.layout.c_2.c, p, 24582
                    )
                    p.q(false)
                }
                p.q(false)
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(F7.b_2(changed, 2, viewModelValue) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Passes onClick, modifier and a content lambda built from G7.e_2(11, state) to d_2.e;
         * there is no bypass check, so the body runs on every call.
         */
        @JvmStatic
        fun CardButton(state: Y8.c_2, onClick: Function0<*>, modifier: o_2?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(1594114915)
            val content = g0.b_2.c(-377235947, G7.e_2(11, state), p)
            val shifted = changed shr 3
            // changed shr 3 drops state's slot, moving onClick from 0x70 to 0xe and modifier from
            // 0x380 to 0x70, which are d_2.e's first two slots; 0x30000 fills the content slot.
            d_2.e(onClick, modifier, 0L, false, 0L, content, p, (shifted and 0xe) or 0x30000 or (shifted and 0x70), 28)
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(L0(state, onClick, modifier, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Builds a row with spacing G.k.g(16) and alignment k0.b_2.y: the image 2131165499 sized
         * through c_2.m with 72, then a column weighted 1 holding the text state.c() and
         * IconAnnotatedText for state.a(). No bypass check, so the body runs on every call.
         */
        @JvmStatic
        fun CardContent(state: Y8.c_2, modifier: o_2?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(91273442)
            val rowPolicy = s0_2.b(G.k.g(16f), k0.b_2.y, p, 54)
            val rowHash = p.compoundKeyHash
            val rowLocals = p.currentCompositionLocalMap
            val rowModifier = k0.a_2.d(p, modifier)
            val constructor = J0.j_2.b
            p.X()
            if (p.inserting) {
                p.l(constructor)
            } else {
                p.g0()
            }
            val setMeasurePolicy = J0.j_2.f
            Y.d_2.W(p, rowPolicy, setMeasurePolicy)
            val setLocals = J0.j_2.e
            Y.d_2.W(p, rowLocals, setLocals)
            val setCompositeKeyHash = J0.j_2.g
            if (p.inserting || p.rememberedValue() != rowHash) {
                x7.f_2.h(rowHash, p, rowHash, setCompositeKeyHash)
            }
            val setModifier = J0.j_2.d
            Y.d_2.W(p, rowModifier, setModifier)
            val icon = H4.e_2.T(2131165499, p, 0)
            val description = mc.f_2.Y(ResText(2131952576), p)
            val contentScale = H0.i_2.b
            val base = k0.l.a
            F4.a_2.d(icon, description, androidx.compose.foundation.layout.c_2.m(base, 72f), null, contentScale, 0.0f, null, p, 24968, 104)
            val start = k0.b_2.A
            val weighted = v0_2.a(base, 1.0f)
            val columnPolicy = G.v_2.a(G.k.c, start, p, 48)
            val columnHash = p.compoundKeyHash
            val columnLocals = p.currentCompositionLocalMap
            val columnModifier = k0.a_2.d(p, weighted)
            p.X()
            if (p.inserting) {
                p.l(constructor)
            } else {
                p.g0()
            }
            Y.d_2.W(p, columnPolicy, setMeasurePolicy)
            Y.d_2.W(p, columnLocals, setLocals)
            if (p.inserting || p.rememberedValue() != columnHash) {
                x7.f_2.h(columnHash, p, columnHash, setCompositeKeyHash)
            }
            Y.d_2.W(p, columnModifier, setModifier)
            // The title uses style u9.b_2.r and colour B of com.bumptech.glide.d_2.H with no
            // modifier.
            val title = state.c()
            val style = u9.b_2.r
            val color = com.bumptech.glide.d_2.H(p).B
            Gb.e_2.m(title, null, v_2(color), 0L, null, 0L, 0, 0, style, 0, null, p, 0, 0, 1786)
            IconAnnotatedText(state.a(), null, p, 0)
            // The first p.q(true) closes the column and the second the row; the order must mirror
            // the two node emissions above.
            p.q(true)
            p.q(true)
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(la.d_2(changed, 11, state, modifier) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Builds a full-width row over a background of colour W with shape M.e_2.b(8, 8), made
         * clickable through C7.U_2 with the cached interaction source, the ripple and onClick.
         * CardContent takes the weighted part with 16 used for its padding, and a c3.e_2.a element
         * with the image 2131165394 calls onCloseClicked.
         */
        @JvmStatic
        fun DismissibleCard(
            onClick: Function0<*>,
            onCloseClicked: Function0<*>,
            state: Y8.c_2,
            modifier: o_2?,
            composer: Y.l,
            changed: Int
        ) {
            val p = composer as p_2
            p.V(1382856018)
            val base = k0.l.a
            val background = com.bumptech.glide.d_2.J(p).W
            val corner = 8f
            val backgroundModifier = androidx.compose.foundation.a_2.b(base, background, M.e_2.b(corner, corner))
            p.T(401743995)
            val cached = p.I()
            val interactionSource = (if (cached === Y.k.a) U_2.d(p) else cached) as F.m_2
            p.q(false)
            val ripple = P0_2.b(com.bumptech.glide.d_2.H(p).f)
            val clickable = C7.U_2(interactionSource, ripple, onClick, 1)
            val rowModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.n(k0.a_2.b(backgroundModifier, K0.p_2.u, clickable)),
                1.0f
            )
            val top = G.k.a
            val topAlignment = k0.b_2.x
            val rowPolicy = s0_2.b(top, topAlignment, p, 0)
            val rowHash = p.compoundKeyHash
            val rowLocals = p.currentCompositionLocalMap
            val materialized = k0.a_2.d(p, rowModifier)
            val constructor = J0.j_2.b
            p.X()
            if (p.inserting) {
                p.l(constructor)
            } else {
                p.g0()
            }
            Y.d_2.W(p, rowPolicy, J0.j_2.f)
            Y.d_2.W(p, rowLocals, J0.j_2.e)
            val setCompositeKeyHash = J0.j_2.g
            if (p.inserting || p.rememberedValue() != rowHash) {
                x7.f_2.h(rowHash, p, rowHash, setCompositeKeyHash)
            }
            Y.d_2.W(p, materialized, J0.j_2.d)
            val padding = 16f
            val contentModifier = v0_2.a(androidx.compose.foundation.layout.b_2.l(base, padding, padding, 0.0f, padding, 4), 1.0f)
            val centerVertically = k0.b_2.y
            // CardContent is centred vertically through VerticalAlignElement, while the close
            // element is aligned to k0.b_2.x, the row's own alignment.
            CardContent(state, contentModifier.r(VerticalAlignElement(centerVertically)), p, 8)
            // ((changed shr 3) and 0xe) moves onCloseClicked's slot from 0x70 to 0xe, c3.e_2.a's
            // first slot; 0x40 fills its second.
            c3.e_2.a(
                onCloseClicked, H4.e_2.T(2131165394, p, 0), a.a_2.U(p, 2131951797),
                androidx.compose.foundation.layout.b_2.h(base, 4f).r(VerticalAlignElement(topAlignment)), null, 0L, false, 0.0f,
                p, ((changed shr 3) and 0xe) or 0x40, 240
            )
            p.q(true)
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(A7.O_2(onClick, onCloseClicked, state, base, changed, 14) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows text followed by an inline icon: the string from text.j is appended to an S0.d_2
         * builder, N.X_2.n adds an "iconId" marker, and Gb.e_2.n receives the result with an
         * inlineContent map whose entry is keyed "iconId". Both "iconId" strings must stay equal,
         * since that string links the marker to the icon entry.
         */
        @JvmStatic
        fun IconAnnotatedText(text: w9.j_2, modifier: o_2?, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(-820059428)
            // 0x30 fills the modifier slot so that, under mask 0x5b, only text's slot decides
            // whether the body is bypassed, as in InfoBanner.
            val dirty = (if ((changed and 0xe) == 0) (if (p.f(text)) 4 else 2) or changed else changed) or 0x30
            val modifierValue: o_2?
            if ((dirty and 0x5b) == 18 && p.skipping) {
                p.N()
                modifierValue = modifier
            } else {
                val base = k0.l.a
                // text.j receives text's own slot bits; F4.a_2.u0 is applied to 14 and 10 for the
                // icon's width and height given to u_2.
                val label = text.j(p, dirty and 0xe)
                val iconHeight = F4.a_2.u0(10f, p)
                val iconWidth = F4.a_2.u0(14f, p)
                val icon = N.Q_2(u_2(iconWidth, iconHeight, 4), na.n_2.a)
                val inlineContent = zc.N_2.b(Pair("iconId", icon))
                p.T(1454130466)
                // The annotated string is cached on label alone; colour E and style u9.b_2.t are
                // passed separately, so changing them does not rebuild it.
                val invalid = p.f(label)
                var cached = p.I()
                if (invalid || cached === Y.k.a) {
                    val builder = S0.d_2()
                    builder.a.append(label)
                    N.X_2.n(builder, "iconId")
                    cached = builder.c()
                    p.d0(cached)
                }
                val annotated = cached as S0.g_2
                p.q(false)
                val color = com.bumptech.glide.d_2.H(p).E
                val style = u9.b_2.t
                Gb.e_2.n(annotated, inlineContent, base, v_2(color), 0L, null, 0L, 0, 0, style, 0, p, (dirty shl 3) and 0x380, 0)
                modifierValue = base
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(la.d_2(changed, 12, text, modifierValue) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a selection handle through com.bumptech.glide.c_2.n with a cached position
         * provider S.O_2, a crossed flag from S0.L_2.f(manager.j().b) and a modifier from D0.z_2.a
         * carrying a cached observer S.M_2 and gesture lambda S.P_2.
         */
        @JvmStatic
        fun SelectionHandle(isStartHandle: Boolean, direction: d1.h, manager: N_2, composer: Y.l, changed: Int) {
            val p = composer as p_2
            p.V(-1344558920)
            var dirty = if ((changed and 6) == 0) (if (p.g(isStartHandle)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (p.f(direction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (p.h(manager)) 256 else 128)
            }
            // 146 is three slots of 2 (2 + 16 + 128) for isStartHandle, direction and manager.
            if ((dirty and 0x93) == 146 && p.skipping) {
                p.N()
            } else {
                val startBits = dirty and 0xe
                // startBits == 4 means isStartHandle's slot reports a change; the observer and
                // position provider are rebuilt then, or when manager's check returns true.
                val invalidObserver = (startBits == 4) or p.f(manager)
                var cachedObserver = p.I()
                val empty = Y.k.a
                if (invalidObserver || cachedObserver === empty) {
                    cachedObserver = S.M_2(manager, isStartHandle)
                    p.d0(cachedObserver)
                }
                val observer = cachedObserver as N.n0_2
                val invalidPosition = p.h(manager) or (startBits == 4)
                var cachedPosition = p.I()
                if (invalidPosition || cachedPosition === empty) {
                    cachedPosition = S.O_2(manager, isStartHandle)
                    p.d0(cachedPosition)
                }
                val positionProvider = cachedPosition as S.l
                val handlesCrossed = S0.L_2.f(manager.j().b)
                val base = k0.l.a
                val invalidGesture = p.h(observer)
                var cachedGesture = p.I()
                if (invalidGesture || cachedGesture === empty) {
                    cachedGesture = S.P_2(observer, null)
                    p.d0(cachedGesture)
                }
                // (dirty shl 3) and 0x3f0 moves isStartHandle from 0xe to 0x70 and direction from
                // 0x70 to 0x380, the second and third slots of the callee.
                com.bumptech.glide.c_2.n(
                    positionProvider, isStartHandle, direction, handlesCrossed, 0L,
                    D0.z_2.a(base, observer, cachedGesture as Function2<*, *, *>), p, (dirty shl 3) and 0x3f0
                )
            }
            val scope = p.s()
            if (scope != null) {
                scope?.updateScope(S.f_2(isStartHandle, direction, manager, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Returns a copy of vendorDetails with id arrays replaced by entries from the stored
         * purpose map, or null when no purpose map can be found or filling fails. The stored
         * "OT_IAB_PURPOSES_TRANSLATED" string is built on demand through storeIabPurposes, then
         * each non-empty category array goes through fillVendorPurposes.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildIabVendorDetails(
            context: Context,
            vendorId: Int,
            vendorDetails: JSONObject,
        ): JSONObject? {
            // Working on a copy made from the JSON text keeps the caller's vendorDetails unchanged
            // by every put below.
            val iabVendorDetails = JSONObject(vendorDetails.toString())
            val domainData = Pb.d_2(context, 12)
            val preferenceCenterDataProvider = domainData.a_4 as B2.j_2
            var iabStoredPurposes =
                preferenceCenterDataProvider.c().getString("OT_IAB_PURPOSES_TRANSLATED", "")
            val vendorGroupsData = domainData.e()

            // PAllowLI defaults to true when "LegIntSettings" is null or absent or lacks the key;
            // only an explicit false in that object turns it off.
            val pAllowLi =
                if (vendorGroupsData.isNull("LegIntSettings") || !vendorGroupsData.getJSONObject("LegIntSettings").has(
                        "PAllowLI"
                    )
                ) {
                    true
                } else {
                    vendorGroupsData.getJSONObject("LegIntSettings").getBoolean("PAllowLI")
                }

            val storedDataDecCategories =
                preferenceCenterDataProvider.c().getString("OT_DATA_DECLARATION_CATEGORIES", "")
            OTLogger.c(
                "IAB2V2Flow",
                Log.DEBUG,
                "Getting getDataDeclarationCategories = $storedDataDecCategories",
            )
            // Data declaration ids become objects with "id" and "name" from the stored categories;
            // this part is outside the try, so an id missing from the categories makes
            // getJSONObject throw JSONException out of the method.
            if (!com.lansano.otpublishers.headless.Internal.a_2.j(storedDataDecCategories)) {
                val dataDecCat = JSONObject(storedDataDecCategories)
                if (iabVendorDetails.has("dataDeclaration") && iabVendorDetails.getJSONArray(
                        "dataDeclaration"
                    ).length() > 0
                ) {
                    val dataDeclaration = iabVendorDetails.getJSONArray("dataDeclaration")
                    val dataDeclArray = JSONArray()
                    for (j in 0 until dataDeclaration.length()) {
                        val vendorPurposesObject = JSONObject()
                        val declaratonId = dataDeclaration.getInt(j)
                        vendorPurposesObject.put("id", declaratonId.toString())
                        vendorPurposesObject.put(
                            "name",
                            dataDecCat.getJSONObject(declaratonId.toString()).optString("Name")
                        )
                        dataDeclArray.put(vendorPurposesObject)
                    }
                    iabVendorDetails.put("dataDeclaration", dataDeclArray)
                }
            }
            // When a_2.j returns true for the stored purposes and vendorGroupsData is not empty,
            // the map is built from its "Groups" array unless X4.z_2.n returns true for it, then
            // read back from storage; a JSONException here is only logged.
            if (com.lansano.otpublishers.headless.Internal.a_2.j(iabStoredPurposes)) {
                if (vendorGroupsData.length() != 0) {
                    try {
                        val groups = vendorGroupsData.getJSONArray("Groups")
                        if (!X4.z_2.n(groups)) {
                            storeIabPurposes(domainData, groups)
                        }
                    } catch (e: JSONException) {
                        H2_2.y("error while constructing IAB purposes object, err:", e, "VendorUtils")
                    }
                }

                val a2 = preferenceCenterDataProvider.c()
                iabStoredPurposes = a2.getString("OT_IAB_PURPOSES_TRANSLATED", "")
            }
            // The re-read value is checked again, so a failed or skipped build ends here with a
            // warning and null rather than an exception.
            if (com.lansano.otpublishers.headless.Internal.a_2.j(iabStoredPurposes)) {
                OTLogger.c(
                    "VendorUtils",
                    Log.WARN,
                    "Empty Vendor List to fetch Details"
                )
                return null
            }
            // Every category key read below must exist: getJSONArray throws for a missing one, and
            // any exception in this try is logged and turns the whole result into null.
            try {
                val storedPurposesMap =
                    JSONObject(iabStoredPurposes)
                if (iabVendorDetails.getJSONArray("purposes").length() > 0) {
                    fillVendorPurposes("purposes", storedPurposesMap, iabVendorDetails)
                }
                // When PAllowLI is false the legIntPurposes array is emptied whether or not it had
                // ids; when true an empty array is left as it was.
                if (iabVendorDetails.getJSONArray("legIntPurposes").length() > 0 && pAllowLi) {
                    fillVendorPurposes("legIntPurposes", storedPurposesMap, iabVendorDetails)
                } else if (!pAllowLi) {
                    iabVendorDetails.put("legIntPurposes", JSONArray())
                }
                if (iabVendorDetails.getJSONArray("specialFeatures").length() > 0) {
                    fillVendorPurposes(
                        "specialFeatures",
                        storedPurposesMap,
                        iabVendorDetails
                    )
                }
                if (iabVendorDetails.getJSONArray("specialPurposes").length() > 0) {
                    fillVendorPurposes(
                        "specialPurposes",
                        storedPurposesMap,
                        iabVendorDetails
                    )
                }
                if (iabVendorDetails.getJSONArray("features").length() > 0) {
                    fillVendorPurposes("features", storedPurposesMap, iabVendorDetails)
                }
                if (iabVendorDetails.getJSONArray("flexiblePurposes").length() > 0) {
                    fillVendorPurposes("flexiblePurposes", storedPurposesMap, iabVendorDetails)
                }
                OTLogger.c(
                    "VendorUtils",
                    Log.INFO,
                    "Vendor details for ID " + vendorId + " : " + iabVendorDetails,
                )
            } catch (e: Exception) {
                c3.e_2.p(
                    e,
                    H2_2.o(vendorId, "Could not fetch Vendor details for ID ", " : "),
                    "VendorUtils",
                    Log.ERROR,
                )
                return null
            }
            return iabVendorDetails
        }

        /**
         * Builds four id-to-{id, name} maps from groups marked "IsIabPurpose" and stores them as
         * one JSON string under "OT_IAB_PURPOSES_TRANSLATED". Each type is accepted in two
         * spellings; other types are skipped, and a repeated id overwrites the earlier entry of
         * the same map.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun storeIabPurposes(
            domainData: Pb.d_2,
            groups: JSONArray
        ) {
            val purposesMap = JSONObject()
            val featuresMap = JSONObject()
            val specialFeaturesMap = JSONObject()
            val specialPurposesMap = JSONObject()
            val purposesObject = JSONObject()
            for (i in 0 until groups.length()) {
                val `object` = groups.getJSONObject(i)
                // getBoolean, and getString for "Type" and "GroupName", throw JSONException when a
                // key is missing, aborting the whole build before anything is stored.
                if (`object`.getBoolean("IsIabPurpose")) {
                    // The id is whatever F4.b_2.L returns for "CustomGroupId", with "-1" used when
                    // that key is absent; it serves both as map key and as the stored "id".
                    val purposeId = F4.b_2.L(`object`.optString("CustomGroupId", "-1"))
                    val purposeType = `object`.getString("Type")
                    val purposeName = `object`.getString("GroupName")
                    if ((purposeType == "IAB2_PURPOSE") || (purposeType == "IAB2V2_PURPOSE")) {
                        val idNameMap = JSONObject()
                        idNameMap.put("id", purposeId)
                        idNameMap.put("name", purposeName)
                        purposesMap.put(purposeId, idNameMap)
                    }
                    if ((purposeType == "IAB2_FEATURE") || (purposeType == "IAB2V2_FEATURE")) {
                        val idNameMap: JSONObject = JSONObject()
                        idNameMap.put("id", purposeId)
                        idNameMap.put("name", purposeName)
                        featuresMap.put(purposeId, idNameMap)
                    }
                    if ((purposeType == "IAB2_SPL_PURPOSE") || (purposeType == "IAB2V2_SPL_PURPOSE")) {
                        val idNameMap: JSONObject = JSONObject()
                        idNameMap.put("id", purposeId)
                        idNameMap.put("name", purposeName)
                        specialPurposesMap.put(purposeId, idNameMap)
                    }
                    if ((purposeType == "IAB2_SPL_FEATURE") || (purposeType == "IAB2V2_SPL_FEATURE")) {
                        val idNameMap: JSONObject = JSONObject()
                        idNameMap.put("id", purposeId)
                        idNameMap.put("name", purposeName)
                        specialFeaturesMap.put(purposeId, idNameMap)
                    }
                }
            }
            purposesObject.put("features", featuresMap)
            purposesObject.put("purposes", purposesMap)
            purposesObject.put("specialFeatures", specialFeaturesMap)
            purposesObject.put("specialPurposes", specialPurposesMap)
            // The section names "features", "purposes", "specialFeatures" and "specialPurposes"
            // are the keys fillVendorPurposes looks up later, so they must stay in step with it.
            val pcData = domainData.a_4 as B2.j_2
            T4.d_2.l(pcData, "OT_IAB_PURPOSES_TRANSLATED", purposesObject.toString())
        }

        /**
         * Stores the vendor list version from the response as an int under
         * "OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION". domainData.s() picks "Iab2V2Data" when true
         * and "IabV2Data" otherwise; a missing object or a missing "vendorListVersion" leaves
         * storage unchanged.
         */
        @JvmStatic
        fun saveVendorListVersion(
            context: Context,
            pcData: B2.j_2,
            response: JSONObject
        ) {
            val vendorListVersionObject: JSONObject?
            val domainData = Pb.d_2(context, 12)
            val isIABV2Enabled: Boolean = domainData.s()
            vendorListVersionObject = if (isIABV2Enabled) {
                if (response.has("Iab2V2Data")) response.optJSONObject("Iab2V2Data") else null
            } else {
                if (response.has("IabV2Data")) response.optJSONObject("IabV2Data") else null
            }
            if (vendorListVersionObject != null && vendorListVersionObject.has("vendorListVersion")) {
                // Integer.parseInt throws NumberFormatException for a value that is not a plain
                // integer, e.g. "3.0", and nothing is stored then.
                val version = Integer.parseInt(vendorListVersionObject.optString("vendorListVersion"))
                pcData.c()
                    .edit()
                    .putInt("OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION", version)
                    .apply()
            }
        }
    }
}
