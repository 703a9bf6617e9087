/*
 * Acts as the library's public entry point: a lazily created singleton that ensures NetCheckInApp
 * exists and installs default click handlers that open salon screens. It also holds settable
 * callbacks for salon clicks, view appearance, logging and adding or removing salons from the
 * user's list. fetchCheckInStatus answers either from the stored guest or by asking the server
 * through CustomerWaitTimeTask. showMapActivity loads caller-supplied customer and session data
 * into NetCheckInApp before opening the map. The getLast accessors read the stored guest back with
 * "" or -1 defaults.
 */
package com.mellania.obrolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mellania.obrolio.activities.MyObroLio;
import com.mellania.obrolio.activities.SalonInfo;
import com.mellania.obrolio.activities.SalonMap;
import com.mellania.obrolio.object.Guest;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.services.AbstractServerTask;
import com.mellania.obrolio.services.CustomerWaitTimeTask;

import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class ObroLioFrameworkPrincipal {

    private static volatile ObroLioFrameworkPrincipal INSTANCE = null;
    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * threads that skip the lock.
     */
    public static ObroLioFrameworkPrincipal sharedInstance(){
        if(INSTANCE == null) {
            synchronized (ObroLioFrameworkPrincipal.class) {
                if(INSTANCE == null){
                    INSTANCE = new ObroLioFrameworkPrincipal();
                }
            }
        }
        return INSTANCE;
    }

    private ObroLioFrameworkPrincipal(){
        // Only forces the NetCheckInApp singleton to exist; its preferences are not loaded until
        // initialize is called.
        NetCheckInApp.getInstance();
    }

    /**
     * The intents are started from the application context of callingActivity, so the default
     * listeners do not hold on to whichever Activity first reaches this method.
     */
    public void initialize(final Activity callingActivity){

        //Set up the shared app state, then default SalonCallbacks unless they were already set
        NetCheckInApp.getInstance().initialize(callingActivity);
        final Context appContext = callingActivity.getApplicationContext();

        //Set up the salonInfoClickListener
        if(salonInfoClickListener == null) {
            // Installed only when the listener is still null, so a listener the host set before
            // initialize survives, and repeat calls keep the first default.
            salonInfoClickListener = new SalonCallback() {

                @Override
                public void apply(String storeNumber) {
                    Intent salonIntent = new Intent(appContext, SalonInfo.class);
                    salonIntent.putExtra("storeNumber", storeNumber);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an Activity.
                    salonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(salonIntent);
                }
            };
        }

        // Same pattern as salonInfoClickListener, opening MyObroLio with the same storeNumber
        // extra.
        if(myObroLioClickListener == null)
            myObroLioClickListener = new SalonCallback() {
                @Override
                public void apply(String storeNumber) {
                    Intent salonIntent = new Intent(appContext, MyObroLio.class);
                    salonIntent.putExtra("storeNumber", storeNumber);
                    salonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(salonIntent);
                }
            };
    }


    //CheckIn
    ////////////////////////////////////////////////////////////////
    private CustomerWaitTimeTask customerWaitTimeTask;
    public interface CheckInStatusCallback {
        public void apply(boolean checkedIn, String salonNumber, int waitTime);
    }
    /**
     * A new call cancels any task still running, so the callback of an earlier call may then never
     * be invoked. A guest who is absent or not checked in is answered at once with (false, null,
     * -1).
     */
    public void fetchCheckInStatus(final CheckInStatusCallback callback){
        if(NetCheckInApp.getInstance().getGuest() != null && NetCheckInApp.getInstance().getGuest().isCheckedIn()){

            if (customerWaitTimeTask != null && !customerWaitTimeTask.isCancelled()){
                customerWaitTimeTask.cancel(true);
            }

            final Guest guest = NetCheckInApp.getInstance().getGuest();

            int rate = 60;
            // Elapsed time is measured from the guest's check-in time. For example, 30000 ms gives
            // 30, which is below 60, so the cached wait is returned. 90000 ms gives 90, so the
            // server is queried. Integer division turns 59999 ms into 59.
            long timeElapsedSinceLastUpdate = System.currentTimeMillis() - guest.getCheckInTime();
            if((timeElapsedSinceLastUpdate / 1000) < rate){
                //Return the cached guest
                callback.apply(true, guest.getSalonNumber(), guest.getWaitTimeInt());
            }else{
                customerWaitTimeTask = new CustomerWaitTimeTask() {
                    @Override
                    protected void onPostExecute(Integer estimatedWaitMinutes) {
                        super.onPostExecute(estimatedWaitMinutes);

                        // The guest is read again because it may have changed while the request
                        // was running.
                        Guest originalGuest = NetCheckInApp.getInstance().getGuest();
                        //Only report when the server answered and a guest is still present
                        if(estimatedWaitMinutes != null && originalGuest != null) {
                            originalGuest.setWaittime(estimatedWaitMinutes);
                            callback.apply(
                                    NetCheckInApp.getInstance().getGuest().isCheckedIn(),
                                    NetCheckInApp.getInstance().getGuest().getSalonNumber(),
                                    NetCheckInApp.getInstance().getGuest().getWaitTimeInt()
                            );
                        }else{
                            // A failed request, or a guest that is gone, is reported just like not
                            // being checked in.
                            callback.apply(false, null, -1);

                        }
                    }
                };

                // The request is built from the guest's salon number, name, phone and party size,
                // as loaded from preferences.
                customerWaitTimeTask.execute(new HttpGet[]{
                        AbstractServerTask.customerWaitTime(
                                guest.getSalonNumber(),
                                guest.getName(),
                                guest.getPhone(),
                                guest.getGuests()
                        )
                });
            }
        }else{
            //Not checked in
            callback.apply(false, null, -1);
        }
    }

    //Salon Map
    ////////////////////////////////////////////////////////////////
    public void showMapActivity(Activity activity, String customerName, String customerPhone, String appInstanceId, String profileId, List<String> myObroLio, String filterOnStoreNumber){
        // initialize does nothing after its first run, but the setters below overwrite the session
        // fields on every call. The list is stored as passed, so null replaces the empty default
        // list.
        NetCheckInApp.getInstance().initialize(activity);
        NetCheckInApp.getInstance().setDefaultCustomerName(customerName);
        NetCheckInApp.getInstance().setDefaultCustomerPhone(customerPhone);
        NetCheckInApp.getInstance().setAppInstanceId(appInstanceId);
        NetCheckInApp.getInstance().setProfileId(profileId);
        NetCheckInApp.getInstance().setMyObroLioSalonNumbers(myObroLio);
        SalonMap.show(activity, filterOnStoreNumber);
    }

    //View Overrides
    ////////////////////////////////////////////////////////////////
    private SalonCallback salonInfoClickListener;
    public SalonCallback getSalonInfoClickListener() {return salonInfoClickListener; }
    public void setSalonInfoClickListener(SalonCallback salonInfoClickListener) {this.salonInfoClickListener = salonInfoClickListener;}

    private SalonCallback myObroLioClickListener;
    public SalonCallback getMyObroLioClickListener() {return myObroLioClickListener; }
    public void setMyObroLioClickListener(SalonCallback myObroLioClickListener) {this.myObroLioClickListener = myObroLioClickListener;}

    private OCIViewWillAppearCallback ociViewWillAppearCallback;
    public OCIViewWillAppearCallback getOciViewWillAppearCallback() {return ociViewWillAppearCallback;}
    public void setOciViewWillAppearCallback(OCIViewWillAppearCallback ociViewWillAppearCallback) {this.ociViewWillAppearCallback = ociViewWillAppearCallback;}

    //General App Setup
    //////////////////////////////////////////////////////////////
    public boolean useTestServer(){ return AbstractServerTask.urlBase.equals(AbstractServerTask.TEST_URL_BASE); }
    /**
     * urlBase is static in AbstractServerTask, so the switch applies to every request built after
     * this call.
     */
    public void setUseTestServer(boolean useTestServer) {
        if(useTestServer) AbstractServerTask.urlBase = AbstractServerTask.TEST_URL_BASE;
        else AbstractServerTask.urlBase = AbstractServerTask.LIVE_URL_BASE;
    }
    /**
     * NetCheckInApp.log passes each LogLevel here as its int value; while a callback is set,
     * nothing goes to the Android log.
     */
    public interface LoggingCallback {
        public void log(int level, String message);
    } //Implement to allow for external logging toggle
    private LoggingCallback loggingCallback;
    public LoggingCallback getLoggingCallback()            { return loggingCallback; }
    public void setLoggingCallback(LoggingCallback loggingCallback) { this.loggingCallback = loggingCallback;}



    //My Great Clips Salon List
    //////////////////////////////////////////////////////////////
    //The user's profileId is set via showMapActivity()
    public interface AddOrRemoveMyObroLioCompletedCallback { public void run(List<String> myObroLioSalonNumbers, Exception ex); };
    /**
     * The host implements the add or remove action; the completed callback carries back a salon
     * number list or an exception.
     */
    public interface AddOrRemoveMyObroLioCallback {
        public void onAddOrRemoveMyObroLioPressed(boolean add, String clickedOnSalonNumber, AddOrRemoveMyObroLioCompletedCallback completedCallback);
    }
    private AddOrRemoveMyObroLioCallback addOrRemoveMyObroLioCallback;
    public AddOrRemoveMyObroLioCallback getAddOrRemoveMyObroLioCallback() { return addOrRemoveMyObroLioCallback; }
    public void setAddOrRemoveMyObroLioCallback(AddOrRemoveMyObroLioCallback addOrRemoveMyObroLioCallback) { this.addOrRemoveMyObroLioCallback = addOrRemoveMyObroLioCallback; }
    public List<String> getMyObroLioSalonNumbers(){
        // Returns the same list object that NetCheckInApp holds, not a copy.
        return NetCheckInApp.getInstance().getMyObroLioSalonNumbers();
    }
    public void setMyObroLioSalonNumbers(List<String> myObroLioSalonNumbers){
        NetCheckInApp.getInstance().setMyObroLioSalonNumbers(myObroLioSalonNumbers);
    }

    // Accessors for getting info on the last(current) store that was checked into
    ///////////////////////////////////////////////////////////////////////////////
    public String getLastStore() {
        // Gives "" when there is no guest yet, as before initialize, or when no salon number is
        // stored.
        Guest me = NetCheckInApp.getInstance().getGuest();
        return (me != null && me.getSalonNumber() != null) ? me.getSalonNumber() : "";
    }
    public String getLastStoreCountry() {
        Guest me = NetCheckInApp.getInstance().getGuest();
        return (me != null && me.getSalonCountry() != null) ? me.getSalonCountry() : "";
    }
    public String getLastCheckInName() {
        Guest me = NetCheckInApp.getInstance().getGuest();
        return (me != null && me.getName() != null) ? me.getName() : "";
    }
    public String getLastCheckInPhone() {
        Guest me = NetCheckInApp.getInstance().getGuest();
        return (me != null && me.getPhone() != null) ? me.getPhone() : "";
    }

    public int getLastOriginalEstimatedWaitMinutes() {
        Guest me = NetCheckInApp.getInstance().getGuest();
        // -1 when there is no guest, the same value loadGuest uses when nothing is stored.
        return (me != null) ? me.getOriginalEstimatedWaitMinutes() : -1;
    }

    public Long getLastCustomerPk() {
        // getCustomerPk already checked that the value parses as a long, so this parse does not
        // throw; a missing or non-numeric value gives null.
        String lastCustomerPk = NetCheckInApp.getInstance().getCustomerPk();
        return (lastCustomerPk != null) ? Long.parseLong(lastCustomerPk) : null;
    }

    public Long getComputerId() {
        // The computer id is the stored cookie, already checked by getCookie to parse as a long.
        String computerId = NetCheckInApp.getInstance().getCookie();
        return (computerId != null) ? Long.parseLong(computerId) : null;
    }

    /////////////////////
    public static int libgreatclipsVersionNumber() {
        return 148;
    }


    //Callbacks
    ///////////////////////////////////////////////////////////////////
    public interface OCIViewWillAppearCallback {
        public void apply(String storeNumber);
    }

    public interface SalonCallback {
        public void apply(String storeNumber);
    }

    private void createTestSalon() {
        //Create a salon for easy 0047 testing
        Salon salon = new Salon(0,0,"Test Salon", "100 Example Ave.");
        salon.setAddress("100 Example Ave.");
        salon.setCity("Sample City");
        salon.setState("MN");
        salon.setZip("00000");
        salon.setProximity("(Around the back to the right)");
        salon.setPhone("123-456-7890");
        salon.setSalonName("Test Salon");
        salon.setSalonNumber("0047");
        salon.setWaittime(0);
        salon.setLatitude(0d);
        salon.setLongitude(0d);
        salon.setHours(0, "9:00 AM - 9:00 PM");
        salon.setHours(1, "9:00 AM - 9:00 PM");
        salon.setHours(2, "9:00 AM - 9:00 PM");
        NetCheckInApp.getInstance().setSalon(salon);
    }
}
