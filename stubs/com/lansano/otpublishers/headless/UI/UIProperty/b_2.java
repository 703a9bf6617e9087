// OneTrust stand-in: UIProperty.b_2, a button's font, colours and border as read from the UX JSON.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class b_2 {
    public v4.FontProperty a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
}
