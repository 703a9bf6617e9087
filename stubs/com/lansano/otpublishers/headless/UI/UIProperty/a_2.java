// OneTrust stand-in: UIProperty.a_2, the search bar's colours, border and text style as read from the UX JSON.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class a_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public Object j = new style.TextProperty();
}
