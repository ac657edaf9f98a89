/*
 * Shared helpers: a connectivity check, the interstitial spacing clock, download of the ad-network
 * order lists, a share sheet, Base64 text conversion and an app-signature digest. savetime and
 * checktime share the "time" long in the "timeshowinterstitial" preferences. The ad classes call
 * savetime when an interstitial shows or closes, and checktime measures against that value. The
 * two order readers fill MainActivity.BannerLoadID and InterstitialLoadID from the same remote
 * text, then start the first network in each list.
 */
package classic.arcade.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import space.raiden.fighter.war.R;

public class Ultils {
    /**
     * Plain-text source read by both order readers, one line per list, for example "Banner:2,0,3"
     * and "Interstitial:0,3,4".
     */
    public static String AdsOrderURL = "https://config.example/android/master/AdsOrder";
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    // true when at least 20 seconds passed since the last interstitial, or the clock went back
    public static boolean checktime(Context ct){
        // Worked examples: a time saved 5,000 ms ago gives a gap of 5000, below 20000, so the
        // result is false. With nothing saved, the default 0 makes the gap the whole current epoch
        // time, so the result is true.
        SharedPreferences prefs = ct.getSharedPreferences(
                "timeshowinterstitial", Context.MODE_PRIVATE);
        long getCurrentms = System.currentTimeMillis();
        long getlastms = prefs.getLong("time", 0);
        if(getCurrentms-getlastms>=20000||(getCurrentms-getlastms)<=0){
            return true;
        } else return false;
    }
    public static void savetime(){
        // Reads the static MainActivity.ct, which must be set before any ad callback calls this;
        // commit writes the value before returning.
        SharedPreferences prefs = MainActivity.ct.getSharedPreferences(
                "timeshowinterstitial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }
    /**
     * Reads over the network on the calling thread, which Android does not allow on the main
     * thread; any exception ends the read with the list left as far as it got.
     */
    public static void GetIdAdOrderFromServer(){
        InputStream is = null;
        try {
            URL feedUrl = new URL(AdsOrderURL);
            URLConnection yc = feedUrl.openConnection();
            is = yc.getInputStream();
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            for (;;) {
                String line = br.readLine();
                if (line == null)
                    break;
                // For example, "Banner:2,0,3" becomes ["2","0","3"], stored at indexes 0 to 2, and
                // then AddBannerView(2) starts the first network.
                if(line.contains("Banner")){
                    line = line.trim();
                    line = line.replace("Banner:","");
                    String[] listIDString = line.split(",");
                    if(listIDString.length>0){
                        for (int i=0; i <listIDString.length; i++) {
                            // set needs BannerLoadID to hold at least as many entries as the line
                            // has. An extra entry, or a non-number such as " 3" with a space,
                            // throws into the catch: entries set so far stay, and no banner is
                            // started.
                            MainActivity.BannerLoadID.set(i,Integer.valueOf(listIDString[i]));
                            if(i==listIDString.length-1) MainActivity.AddBannerView(MainActivity.BannerLoadID.get(0));
                        }
                        break;
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closed on every path, so a bad order line leaves no connection open
            try { if (is != null) is.close(); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public static void GetIdAdIntersititalOrderFromServer(){
        InputStream is = null;
        try {
            URL feedUrl = new URL(AdsOrderURL);
            URLConnection yc = feedUrl.openConnection();
            is = yc.getInputStream();
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            for (;;) {
                String line = br.readLine();
                if (line == null)
                    break;
                if(line.contains("Interstitial")){
                    line = line.trim();
                    line = line.replace("Interstitial:","");
                    String[] listIDString = line.split(",");
                    if(listIDString.length>0){
                        for (int i=0; i <listIDString.length; i++) {
                            MainActivity.InterstitialLoadID.set(i,Integer.valueOf(listIDString[i]));
                            // Same parse for the "Interstitial:" line; LoadInterstitial starts the
                            // first id only after every entry has been stored.
                            if(i==listIDString.length-1) MainActivity.LoadInterstitial(MainActivity.InterstitialLoadID.get(0));
                        }
                        break;
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closed on every path, so a bad order line leaves no connection open
            try { if (is != null) is.close(); } catch (Exception e) { e.printStackTrace(); }
        }
    }

   static public void Shared(Context ct) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The store link is built from the package name that MainActivity.getPackname() returns.
        String shareBody = "Game is Good! Download at: https://play.google.com/store/apps/details?id="
                + MainActivity.getPackname();
        String shareSub = ct.getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        ct.startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }
    public static String decodeString (String encoded){
        // Returns "" when the bytes can't be read as UTF-8; malformed Base64 makes Base64.decode
        // throw IllegalArgumentException, which is not caught here.
        byte[] dataDec = Base64.decode(encoded, Base64.DEFAULT);
        String decodedString = "";

        try {
            decodedString = new String(dataDec, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } finally{
            return decodedString;
        }
    }

    /**
     * Returns the Base64 of s's UTF-8 bytes; the DEFAULT flags wrap long output and end it with a
     * newline.
     */
    public static String encodeString (String s){
        String base64Encoded = "";
        byte[] data = new byte[0];
        try {
            data = s.getBytes("UTF-8");
            base64Encoded =  Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } finally {
            base64Encoded =  Base64.encodeToString(data, Base64.DEFAULT);
            return base64Encoded;
        }
    }
    //check signture key
    public static String signture(Context ct){
        try {
            PackageInfo info = ct.getPackageManager().getPackageInfo(
                    MainActivity.getPackname(), PackageManager.GET_SIGNATURES);
            // Returns after the first signature, so only that one's digest is given. Null comes
            // back when the package isn't found, "SHA" is unavailable or there are no signatures.
            for (int i = 0; i < info.signatures.length; i++) {
                Signature signature = info.signatures[i];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        return null;
    }
}
