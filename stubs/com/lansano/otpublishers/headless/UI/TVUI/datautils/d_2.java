// App value holder merged under a minified consent-SDK name: a bag of fields its users fill and read (project code).
package com.lansano.otpublishers.headless.UI.TVUI.datautils;

public final class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object i;
    public Object u;
}
