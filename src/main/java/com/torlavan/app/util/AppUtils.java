/*
 * Static helpers for a parcel-tracking app: they build notifications, map status codes to colours
 * and icons, fill text templates, and derive a summary and a lifecycle state from a
 * DocumentRelation. updateSummary copies fields from the original document into the summary, sets
 * the back type and back status, and then calls computeTrackState, which reads those two fields
 * through isEligibleForCompletion. All notification builders share defaultChannelId and finish
 * with applyNotificationSettings, and buildTrackNotification creates the channel first through
 * ensureNotificationChannel. parseIntOrZero and parseDate turn bad input into 0 or null instead of
 * throwing, and many callers rely on that.
 */
package com.torlavan.app.util;

import com.google.zxing.Writer;
import com.mikepenz.iconics.IconicsDrawable;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.torlavan.app.MainActivity;
import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.activities.TrackDetailsActivity;
import com.torlavan.app.common.R;
import com.torlavan.app.model.ClientDocument;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.DocumentStatus;
import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.model.TrackStatus;
import com.torlavan.app.widgets.ActiveTracksWidgetProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, and the only state they share is defaultChannelId plus the application
 * context taken from TorlaVanApplication.
 */
public class AppUtils {



    /**
     * Returns the working days (Sundays skipped, both end days counted) since the earlier of the
     * delivery and updated dates, but only for state ids 103, 19, 13 and 7; every other state
     * gives 0. A count of 1 or less also gives 0. For example, delivered on a Monday and checked
     * on Wednesday counts Mon, Tue and Wed, so it returns 3; checked the same day, it counts 1 and
     * returns 0.
     */
    public static int countDaysSinceDelivery(DocumentSummary track) {
        int result = 0;
        // A null or non-numeric state id becomes 0, which is not in the list, so the method
        // returns 0.
        int status = parseIntOrZero(track.getStateId());
        List<Integer> stored = Arrays.asList(103, 19, 13, 7);


        if (stored.contains(status))
        {
            // Both dates are needed because the start of the count is the earlier of the two.
            if ( track.getDeliveryDate()==null ||  track.getUpdatedDate()==null)
                return 0;

            Date now = new Date();
            Date deliveryDate = track.getDeliveryDate();


            // If the recorded delivery date is later than the last update, counting starts from
            // the update instead.
            if (deliveryDate.after( track.getUpdatedDate()))
                deliveryDate =  track.getUpdatedDate();

            //calculate working days since delivery
            int workingDays = countWorkingDays(deliveryDate, now);

            // A delivery date that is still in the future gives 0, whatever the count.
            if (!now.after(deliveryDate) || workingDays <= 1)
                return result;

            result = workingDays;
        }

        return result;
    }




    /**
     * Channel id shared by every notification builder and by the channel helpers. It is not final,
     * so an assignment anywhere would redirect all of them.
     */
    static String defaultChannelId = "default_channel_id";

    /**
     * The fallback for null or unknown codes is the same colour as the "102" group. Codes that
     * appear only in getStatusIcon, such as "1004" and "1010", fall back here.
     */
    public static int getStatusColor(String statusCode)
    {
        int color = Color.parseColor("#3b5999");

        if (statusCode==null)return color;

        switch (statusCode)
        {
            case "-1":
            {
                return Color.parseColor("#c0392b");
            }
            case "0":
            case "1":
            {
                return Color.parseColor("#f1c40f");
            }
            case "6":
            {
                return Color.parseColor("#c0392b");
            }
            case "7":
            case "8":
            {
                return Color.parseColor("#00C853");
            }
            case "102":
            case "103":
            case "108":
            case "12":
            case "13":
            case "105":
            case "20":
            case "2":
            {
                return Color.parseColor("#3b5999");
            }
            case "3":
            {
                return Color.parseColor("#c0392b");
            }
            case "4":
            case "41":
            {
                return Color.parseColor("#f39c12");
            }
            case "5":
            case "101":
            {
                return Color.parseColor("#d35400");
            }
            case "9":
            case "10":
            case "11":
            case "106":
            {
                return Color.parseColor("#258029");
            }
            case "14":
            case "104":
            case "15":
            case "16":
            case "17":
            case "112":
            case "18":
            case "19":
            case "107":
            {
                return Color.parseColor("#2c3e50");
            }

            case "1001":
            {
                return Color.parseColor("#27ae60");
            }
            case "1002":
            {
                return Color.parseColor("#FDD835");
            }
            case "1003":
            {
                return Color.parseColor("#DC4E41");
            }


            default: return color;
        }
    }

    /**
     * Counts each calendar day from startDate through endDate inclusive, except Sundays, in the
     * default time zone. Example: start Saturday 15:00, end Monday 09:00 walks Sat, Sun and Mon
     * and returns 2. If start is after end, the loop never runs and the result is 0.
     */
    public static int countWorkingDays(Date startDate, Date endDate)
    {
        int weekdays = 0;
        Calendar cal = Calendar.getInstance();
        Calendar endDay = Calendar.getInstance();

        cal.setTime(startDate);
        endDay.setTime(endDate);
        // The day is added before the time is cleared, so the loop stops at midnight after the end
        // day and the end day itself is counted.
        endDay.add(Calendar.DAY_OF_MONTH, 1);

        clearTimeOfDay(cal);
        clearTimeOfDay(endDay);

        while (cal.before(endDay))
        {
            // Sundays are not counted
            if (Calendar.SUNDAY != cal.get(Calendar.DAY_OF_WEEK))
                weekdays++;

            cal.add(Calendar.DATE, 1);
        }



        return weekdays;
    }

    /**
     * Truncates to midnight in the calendar's own time zone, so times of day never affect the day
     * count.
     */
    private static void clearTimeOfDay(Calendar cal)
    {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * days picks the plural form and is also the first format argument; cost is the second. The
     * notification is only built, not posted. This method does not create the channel, so on
     * Android O and later it must already exist, for example through ensureNotificationChannel.
     */
    public static Notification buildKeepDaysWarningNotification(Context context, int days, double cost)
    {

        String text = context.getResources().getQuantityString(R.plurals.keep_days_warning_text, days, days, cost );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, defaultChannelId)
                .setWhen(new Date().getTime())
                .setContentTitle(context.getString(R.string.keep_days_warning))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);

        NotificationCompat.InboxStyle inboxStyle =
                new NotificationCompat.InboxStyle();



        builder.setContentText(text);

        builder.setStyle(inboxStyle);
        // The full launcher mipmap is used before Lollipop and the white drawable from Lollipop
        // on.
        int icon = R.mipmap.ic_launcher;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

            icon = R.drawable.ic_launcher_white;
        }

        builder.setSmallIcon(icon);

        // showSound is true, so below Android O the builder also gets the preferred sound.
        applyNotificationSettings(true, builder);

        Intent intent = new Intent(context, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "ApplicationUtils");
        // A random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of another notification that is still shown.
        PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);
        return builder.build();
    }

    /**
     * Title is the formatted barcode, text is the status, and the large icon is the status icon
     * drawn as a bitmap. When a summary exists, an InboxStyle with the route and comment replaces
     * the BigTextStyle set below.
     */
    public static Notification buildTrackNotification(Context context, NotificationManager notificationManager, DocumentRelation relation)
    {
        ParcelDocument original = relation.getOriginalDocument();
        String barcode = formatBarcode(original.getBarcode());
        String status = original.getStatus();

        // Runs before the builder so that on Android O and later the channel named in the builder
        // exists.
        ensureNotificationChannel(notificationManager);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, defaultChannelId)
                                                                   .setLargeIcon(getStatusBitmap(original))
                                                                   .setContentTitle(barcode)
                                                                   .setSmallIcon(R.drawable.ic_launcher_white)
                                                                   .setContentText(status)
                                                                   .setWhen(new Date().getTime())
                                                                   .setAutoCancel(true)
                                                                   .setStyle(new NotificationCompat.BigTextStyle()
                                                                                     .bigText(status))
                                                                   .setOnlyAlertOnce(true);

        if (relation.getSummary()!=null)
        {
            // text starts as the raw comment and is only cleaned and added when the comment is not
            // blank.
            String text = relation.getSummary().getComment();
            NotificationCompat.InboxStyle inboxStyle =
                    new NotificationCompat.InboxStyle();


            inboxStyle.setBigContentTitle(formatBarcode(original.getBarcode()));

            inboxStyle.addLine(relation.getSummary().getRoute());
            if (!isBlank(relation.getSummary().getComment()))
            {
                // Collapses doubled brackets, for example "Box ((2 kg))" becomes "Box (2 kg)".
                text = text.replace("((", "(").replace("))", ")");
                inboxStyle.addLine(text);
            }

            inboxStyle.setSummaryText(status);


            // Replaces the BigTextStyle, so a track with a summary shows route and comment lines
            // instead of the long status text.
            builder.setStyle(inboxStyle);
        }

        int icon = R.mipmap.ic_launcher;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

            icon = R.drawable.ic_launcher_white;
        }

        builder.setSmallIcon(icon);

        applyNotificationSettings(true, builder);

        Intent intent = new Intent(context, TrackDetailsActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The whole relation travels as an extra, so TrackDetailsActivity receives it without
        // another lookup. This putExtra overload needs DocumentRelation to be Parcelable or
        // Serializable.
        intent.putExtra("data", relation);
        intent.putExtra("from", "ApplicationUtils");
        PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);
        return builder.build();
    }

    /**
     * Adds one inbox line per relation in the form "formatted barcode - state name". Relations
     * without a summary add no line but are still counted in list.size().
     */
    public static Notification buildGroupNotification(Context context,  List<DocumentRelation> list)
    {

        String groupTitle = context.getString(R.string.group_status_title);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, defaultChannelId)
                .setWhen(new Date().getTime())
                .setContentTitle(groupTitle)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);



        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for(DocumentRelation rel : list)
        {
            DocumentSummary sum = rel.getSummary();

            if (sum!=null)
                inboxStyle.addLine(String.format("%s - %s", formatBarcode(sum.getBarcode()),sum.getStateName()));
        }

        String summaryText = String.format("%d %s", list.size(), "");
        inboxStyle.setSummaryText(summaryText);
        builder.setContentText(summaryText);

        builder.setStyle(inboxStyle);

        int icon = R.mipmap.ic_launcher;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

            icon = R.drawable.ic_launcher_white;
        }

        builder.setSmallIcon(icon);

        applyNotificationSettings(true, builder);

        Intent intent = new Intent(context, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "ApplicationUtils");
        PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);
        return builder.build();
    }

    /**
     * If the summary is missing, one is created with the cargo description as its comment and
     * attached to the relation. On every call the barcode, route, delivery date, state name and
     * state id are then overwritten from the original. With a null original, the existing summary,
     * possibly null, is returned unchanged.
     */
    public static DocumentSummary updateSummary(DocumentRelation relation) {

        ParcelDocument original = relation.getOriginalDocument();
        DocumentSummary summary = relation.getSummary();

        if (original!=null) {
            if (summary == null)
            {
                summary = new DocumentSummary();
                summary.setComment(original.getCargoDescriptionString());
                relation.setSummary(summary);
            }


            summary.setBarcode(original.getBarcode());
            summary.setRoute(getRouteString(original));

            // parseDate returns null for an unparseable date, so the summary's delivery date is
            // then cleared rather than kept.
            summary.setDeliveryDate(parseDate(original.getScheduledDeliveryDate(),"dd-MM-yyyy"));
            summary.setStateName(original.getStatus());
            summary.setStateId(original.getStatusCode());

            ParcelDocument linked = relation.getChildDocument();
            if (linked!=null)
            {
                // With a child document, the back status is the child's code and the back type is
                // CashPayment or NonCash. Without a child, a non-zero redelivery or afterpayment
                // sum gives back status "1004" with type "Undefined". Otherwise the old back
                // fields stay.
                String returnType = isReturnShipment(original)?"CashPayment":"NonCash";
                summary.setBackStatus(linked.getStatusCode());
                summary.setBackType(returnType);
            }
            else
            {
                if (relation.getOriginalDocument().getRedeliverySum()!=0||relation.getOriginalDocument().getAfterpaymentOnGoodsCost()!=0)
                {
                    summary.setBackStatus("1004");
                    summary.setBackType("Undefined");
                }
            }
            // Must run after the back fields are set, because isEligibleForCompletion reads them.
            // computeTrackState also reads the old summary status before it is overwritten here.
            summary.setStatus(computeTrackState(relation));
            // A comment that is already non-blank is kept. Only an empty or null one is refilled
            // from the cargo description.
            if (isBlank(summary.getComment()))
                summary.setComment(original.getCargoDescriptionString());
        }
        return summary;
    }

    @SuppressLint("MissingPermission")
    public static String getPhoneNumber() {

        String number = "";

        Context context = TorlaVanApplication.getAppContext();

        String prefPhoneNumber = PreferencesHelper.getPhoneNumber(context);

        if(isBlank(prefPhoneNumber)) {
            try{

                TelephonyManager phoneManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                String line1Number = phoneManager.getLine1Number();
                if (line1Number != null) {
                    number = line1Number;
                }
            }
            catch (Exception e){

            }
            return number;
        }

        return prefPhoneNumber;
    }

    /**
     * Rounds half-up to two decimals through a BigDecimal of the exact double value, then formats
     * with the default locale's number format, so grouping and decimal marks follow the device.
     * For example, 0.0 gives "0" in an English locale, which emptyIfZero then blanks.
     */
    public static String formatMoney(double money){

        BigDecimal bd = new BigDecimal(money);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        double roundedValue = bd.doubleValue();
        NumberFormat formatter = NumberFormat.getNumberInstance();
        return formatter.format(roundedValue);
    }

    /**
     * Returns "UA" only when isUkrainianLocale matches. Every other language gives "RU".
     */
    public static String getLocaleCode(Context context) {
        return AppUtils.isUkrainianLocale(context)?"UA":"RU";
    }

    /**
     * Maps the last transaction text to "1001" or "1003", each from either of two spellings,
     * case-insensitively. Null or any other text gives "0". isEligibleForCompletion treats "1001"
     * as the cash-payment condition.
     */
    public static String getLastTransactionCode(ParcelDocument serverDocument) {
        String result = "0";
        String code = serverDocument.getLastTransactionStatusGM();

        if ("выдача".equalsIgnoreCase(code) || "видача".equalsIgnoreCase(code))
            result = "1001";
        else if ("отправление".equalsIgnoreCase(code) || "відправлення".equalsIgnoreCase(code))
            result = "1003";

        return result;
    }

    /**
     * statuses holds "code;template" entries. Falls back to the status code when both the template
     * and the status text are blank, and to the status text when only the template is blank. Each
     * placeholder is replaced only when its field is non-blank, otherwise it stays literally.
     * Example: "5;From {from} to {to}" with sender Kyiv and recipient Lviv gives "From Kyiv to
     * Lviv".
     */
    public static String formatStatusText(ParcelDocument document, String[] statuses) {

        // Matching uses startsWith, so code "1" also matches an entry beginning "10;" if that
        // entry comes first; the order of entries decides.
        String result = AppUtils.findPrefixedValue(document.getStatusCode(), statuses);


        if (AppUtils.isBlank(result) && AppUtils.isBlank(document.getStatus()))
            return document.getStatusCode();
        else
        if (AppUtils.isBlank(result))
            return document.getStatus();

        //{to}, {from}, {stat}
        if (!AppUtils.isBlank(document.getCityRecipient()))
            result = result.replace("{to}", document.getCityRecipient());

        if (!AppUtils.isBlank(document.getCitySender()))
            result = result.replace("{from}", document.getCitySender());


        if (!AppUtils.isBlank(document.getStatus()))
            result = result.replace("{stat}", document.getStatus());

        return result;
    }

    /**
     * Fills {1} with the first word of the recipient name, {2} with the cargo description, {3}
     * with the creation date as yyyy-MM-dd, {4} with the redelivery sum (empty when it formats as
     * "0") and {5} with the formatted document cost. A blank template gives "".
     */
    public static String formatMessage(String template, DocumentRelation relation) {
        String result = "";

        if (AppUtils.isBlank(template))
            return result;

        String recipientName = relation.getOriginalDocument().getRecipientFullName();

        // The EW name is only a fallback when the main recipient name is null or empty.
        if (AppUtils.isBlank(recipientName))
            recipientName = relation.getOriginalDocument().getRecipientFullNameEW();


        if (!AppUtils.isBlank(recipientName)) {
            String[] names = recipientName.split(" ");
            // A name made only of spaces splits into an empty array, because split drops trailing
            // empty strings, so the else branch is reachable.
            if (names.length >= 1) {
                result = template.replace("{1}", names[0]);
            } else {
                result = template.replace("{1}", "");
            }
        }
        else
            result = template.replace("{1}", "");


        result = result.replace("{2}", nullToEmpty(relation.getOriginalDocument().getCargoDescriptionString()));

        // If the creation date does not parse, parseDate gives null and formatDate turns that into
        // "", so {3} becomes empty.
        result = result.replace("{3}", AppUtils.formatDate(parseDate(relation.getOriginalDocument().getDateCreated(), "dd-MM-yyyy hh:mm:ss"), "yyyy-MM-dd"));
        // A zero redelivery sum formats to "0" and is then blanked, so the placeholder disappears
        // instead of showing 0.
        result = result.replace("{4}", emptyIfZero(AppUtils.formatMoney(relation.getOriginalDocument().getRedeliverySum())));
        result = result.replace("{5}", nullToEmpty(AppUtils.formatCost(relation.getOriginalDocument().getDocumentCost())));

        return result;
    }

    private static String nullToEmpty(String input) {
        return input==null? "" : input;
    }

    /**
     * Blanks only the exact string "0"; null passes through as null.
     */
    private static String emptyIfZero(String input) {
        return input!=null&&input.equals("0")?"":input;
    }




    /**
     * Unlike calling findPrefixedValue directly, this returns "" for a blank code or a null array
     * instead of reaching the loop.
     */
    public static String lookupValue(String statusCode, String[] statuses) {
        String  result = "";

        if (AppUtils.isBlank(statusCode) || statuses==null)
            return result;

        result = AppUtils.findPrefixedValue(statusCode, statuses);

        return result;
    }

    /**
     * A null date gives "". The pattern uses the default locale and time zone.
     */
    public static String formatDate(Date date, String format) {
        String result = "";

        if (date!=null)
            result = (new SimpleDateFormat(format)).format(date);

        return result;
    }

    /**
     * Groups 14 characters as 2-4-4-4 and 11 as 3-4-4, for example "59001234567" becomes "590 0123
     * 4567". Other lengths and null come back unchanged. The else-if belongs to the inner length
     * check.
     */
    public static String formatBarcode(String source)
    {
        String barcode = source;
        if (barcode!=null)
            if (barcode.length()==14)
                barcode = String.format("%s %s %s %s",barcode.substring(0,2),barcode.substring(2,6),barcode.substring(6,10),barcode.substring(10,14));
            else if (barcode.length()==11)
                barcode = String.format("%s %s %s",barcode.substring(0,3),barcode.substring(3,7),barcode.substring(7,11));

        return barcode;
    }

    /**
     * Joins with a bare comma and no spaces. An empty array gives "", and a null element is
     * appended as the text "null".
     */
    public static String joinWithComma(String[] parts)
    {
        StringBuilder sb = new StringBuilder();

        for(String item : parts)
        {
            if (sb.length()>0)
                sb.append(",");

            sb.append(item);
        }

        return sb.toString();
    }

    /**
     * Encodes the text as Code 128 into a 700 by 200 matrix and paints each column as a
     * full-height black or white line. Only row 0 is read, since a one-dimensional code has the
     * same value in every row. If encoding fails, the error is printed and null is returned.
     */
    public static Bitmap createBarcodeBitmap(String trackingNumber) {

        int width = 700;
        int height = 200;
        Bitmap bmp = null;
        Writer c128_writer = new com.google.zxing.oned.Code128Writer();

        try {
            com.google.zxing.common.BitMatrix bitMatrix = c128_writer.encode(trackingNumber, com.google.zxing.BarcodeFormat.CODE_128, width, height);

            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            //paint each bar
            for(int i = 0; i < width; i ++){

                boolean state = bitMatrix.get(i, 0);

                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(state?Color.BLACK:Color.WHITE);
                canvas.drawLine(i,0,i,height,paint);
            }
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }

        return bmp;
    }

    /**
     * Null or an unknown payer gives the receiver string, the same as "Recipient".
     */
    public static int getPayerStringRes(String payer) {
        int result =  R.string.payer_receiver;
        if ("Sender".equalsIgnoreCase(payer))
            result = R.string.payer_sender;
        else if ("Recipient".equalsIgnoreCase(payer))
            result =  R.string.payer_receiver;
        else if ("ThirdPerson".equalsIgnoreCase(payer))
            result = R.string.payer_third_person;

        return result;
    }

    /**
     * Replaces "Doors" with the localized word and "Warehouse" with "Склад ", each followed by a
     * space, then trims and turns every remaining space into a hyphen. For example, "Warehouse3"
     * becomes "Склад 3" and then "Склад-3".
     */
    public static String localizeDoors(String warehouse) {
        String result = warehouse.replace("Doors",   (isUkrainianLocale(TorlaVanApplication.getAppContext())?"Двері ":"Двери "));
        result = result.replace("Warehouse",  "Склад ");
        result = result.trim().replace(" ","-");
        return result;
    }

    /**
     * True when DocumentStatus maps the code to one of the four received constants listed below.
     */
    public static boolean isReceivedStatus(int status) {

        DocumentStatus docStatus = DocumentStatus.getStatus(status);

        return (docStatus==DocumentStatus.RECEIVED ||
                docStatus==DocumentStatus.RECEIVED_MONEY_WAITING ||
                docStatus==DocumentStatus.RECEIVED_MONEY_ISSUED ||
                docStatus==DocumentStatus.RECEIVED_AND_TTN_CREATED);
    }

    /**
     * The checks run in order. With no redelivery sum, no afterpayment and no child document, it
     * is true. Otherwise, without a summary, it is false. NonCash needs a received back status,
     * and CashPayment needs transaction code "1001". Any other back type, including "Undefined"
     * from updateSummary, becomes true once four days have passed since the recipient date-time.
     */
    private static boolean isEligibleForCompletion(DocumentRelation doc)
    {
        boolean result = false;

        if (doc.getOriginalDocument().getRedeliverySum()==0 &&
            doc.getOriginalDocument().getAfterpaymentOnGoodsCost() == 0 &&
            doc.getChildDocument() == null)
            result = true;
        else if (doc.getSummary() == null)
            result = false;
        else
        {

            DocumentSummary summary = doc.getSummary();
            if ("NonCash".equalsIgnoreCase(summary.getBackType()))
                result = isReceivedCode(doc.getSummary().getBackStatus());
            else if ("CashPayment".equalsIgnoreCase(summary.getBackType())) {
                result =   "1001".equalsIgnoreCase(getLastTransactionCode(doc.getOriginalDocument()));
            }
            else
            {
                if (doc.getOriginalDocument()!=null &&
                        doc.getOriginalDocument().getRecipientDateTime()!=null) {
                    // An unparseable recipient date-time gives null here and leaves the result
                    // false.
                    Date deliveredDate = AppUtils.parseDate(doc.getOriginalDocument().getRecipientDateTime(), "dd.MM.yyyy HH:mm:ss");
                    if (deliveredDate!=null) {
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(deliveredDate);
                        // Example: a parcel received at noon on one day becomes eligible only
                        // after noon four calendar days later.
                        calendar.add(Calendar.DATE, 4);

                        if (calendar.getTime().before(new Date()))
                            result = true;
                    }
                }
            }
        }


        return result;
    }

    /**
     * The summary must be non-null because it is read without a check. {1} is the barcode, {2} the
     * comment, {3} the delivery date as yyyy-MM-dd, {4} the raw document cost without formatMoney,
     * {5} the second word of the recipient name, and {6} is always removed.
     */
    public static String fillTemplateForSummary(String template, DocumentRelation doc) {
        String result = "";

        if (AppUtils.isBlank(template))
            return result;

        result = template.replace("{1}",nullToEmpty(doc.getSummary().getBarcode()));
        result = result.replace("{2}",  isBlank(doc.getSummary().getComment())?"":doc.getSummary().getComment());
        result = result.replace("{3}",  AppUtils.formatDate(doc.getSummary().getDeliveryDate(),"yyyy-MM-dd"));
        result = result.replace("{4}", nullToEmpty(doc.getOriginalDocument().getDocumentCost()));


        String recipientName = doc.getOriginalDocument().getRecipientFullName();
        if (AppUtils.isBlank(recipientName))
            recipientName = doc.getOriginalDocument().getRecipientFullNameEW();

        if (!AppUtils.isBlank(recipientName)) {
            String[] names = recipientName.split(" ");
            // Takes the second word, for example "Surname Given" gives "Given". A single-word name
            // leaves {5} empty.
            if (names.length >= 2) {
                result = result.replace("{5}", names[1]);
            } else {
                result = result.replace("{5}", "");
            }
        }
        else
            result = result.replace("{5}", "");


        String warehouse = doc.getOriginalDocument().getWarehouseRecipient();


        result = result.replace("{6}","");

        return result;
    }

    /**
     * Compares only the last nine characters, so numbers with different prefixes still match. For
     * example, "59000123456789" and "123456789" both reduce to "123456789" and return true. If
     * either is null, the result is false.
     */
    public static boolean isSameTrackingNumber(String first, String second) {
        boolean result = false;

        if (first!=null && second !=null){
            String firstSub = lastNineDigits(first);
            String secondSub = lastNineDigits(second);
            result = firstSub.equals(secondSub);
        }

        return result;
    }

    /**
     * A string shorter than nine characters is compared whole.
     */
    @NonNull
    private static String lastNineDigits(String number) {
        String result;

        int length = number.length();
        if (length >= 9)
            result = number.substring(length - 9);
        else
            result = number;

        return result;

    }

    /**
     * Uses exact, case-sensitive equality and stops at the first match.
     */
    public static boolean containsDocumentNumber(List<ClientDocument> documents, String number)
    {
        boolean result = false;

        for(ClientDocument doc : documents)
        {
            if (number.equals(doc.getDocumentNumber())) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Returns 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo == null ? 0 : pInfo.versionCode;
    }

    /**
     * Sends an explicit update broadcast to ActiveTracksWidgetProvider, so only that provider
     * receives it.
     */
    public static void updateWidgets() {
        Intent intent = new Intent(TorlaVanApplication.getAppContext(), ActiveTracksWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        TorlaVanApplication.getAppContext().sendBroadcast(intent);
    }

    public static boolean containsTrackingNumber(String text) {
        return extractTrackingNumbers(text).length > 0;
    }

    /**
     * Finds every run of 11 to 14 digits that starts with 1, 2 or 5. Newlines and spaces are
     * removed first, so spaced output from formatBarcode such as "20 4501 2345 6789" matches as
     * "20450123456789". Matching is greedy, so a longer digit run is cut into 14-digit pieces
     * while the rest still matches. Null text gives an empty array.
     */
    public static String[] extractTrackingNumbers(String text)
    {
        String result[] = new String[]{};


        if (text!=null)
        {
            String compactText = text.replaceAll("\n"," ").replace(" ","");
            String refinedTemplate = "([125]{1}\\d{10,13})";

            Pattern p = Pattern.compile(refinedTemplate);
            Matcher m = p.matcher(compactText);
            List<String> parts = new ArrayList<String>();

            //find all tracking numbers of 11 to 14 digits inside message

            while (m.find()){
                parts.add(m.group());
            }


            result = parts.toArray(new String[parts.size()]);
        }

        return result;
    }

    /**
     * Branch order matters. A PENDING summary becomes DELETED only for status 3, and ACTIVE for
     * any status other than -1. A pending track with status -1 falls through to the later checks.
     * Codes 102, 103 and 2 can turn even a COMPLETED track into ARCHIVED. COMPLETED is never set
     * over ARCHIVED. A missing summary counts as ACTIVE. The stored values are enum ordinals, so
     * the order of TrackStatus constants must stay fixed.
     */
    public static int computeTrackState(DocumentRelation doc)
    {
        int state;
        // A missing or non-numeric code becomes 0, which turns a pending summary into ACTIVE
        // through the second branch.
        int status = parseIntOrZero(doc.getOriginalDocument().getStatusCode());
        int summaryState = doc.getSummary()!=null?doc.getSummary().getStatus():TrackStatus.ACTIVE.ordinal();

        // Example: code 103 with an ACTIVE summary and no redelivery, afterpayment or child
        // document is eligible and becomes ARCHIVED.
        if (status==3 && summaryState == TrackStatus.PENDING.ordinal())
            state = TrackStatus.DELETED.ordinal();
        else if (status!=-1 && summaryState == TrackStatus.PENDING.ordinal())
            state = TrackStatus.ACTIVE.ordinal();
        else if ((  status==102 || status==103 || status==2) && isEligibleForCompletion(doc))
            state = TrackStatus.ARCHIVED.ordinal();
        else if (summaryState != TrackStatus.ARCHIVED.ordinal() && (AppUtils.isReceivedStatus(status) || status==104) && isEligibleForCompletion(doc))
            state = TrackStatus.COMPLETED.ordinal();
        else
            state = summaryState;


        return state;
    }


    /**
     * A null or unlisted code gives the question-circle icon in #c0392b. Each case passes its
     * colour to color() either before returning or after the switch through break. A new case must
     * do one of the two. Some colours differ from getStatusColor, for example "14".
     */
    public static IconicsDrawable getStatusIcon(String statusCode)
    {
        // color is assigned in every case that reaches the final call, and the default returns
        // early, so color is always set at that point.
        int color;
        Context context =  TorlaVanApplication.getAppContext();
        // Built before the null check so that a null code returns this default icon.
        IconicsDrawable result = new IconicsDrawable(context,FontAwesome.Icon.faw_question_circle);
        result.color(Color.parseColor("#c0392b"));

        if (statusCode==null)return result;

        switch (statusCode)
        {
            case "0":
            case "1":
                {
                    result =  new IconicsDrawable(context,FontAwesome.Icon.faw_clock);
                    color = Color.parseColor("#f1c40f");
                    result.color(color);
                    return result;
                }
            case "6":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_hourglass);
                    color = Color.parseColor("#c0392b");
                    result.color(color);
                    return result;
                }
            case "7":
            case "8":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_bell1);
                color = Color.parseColor("#00C853");
                break;
            }
            case "3":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_file);
                    color = Color.parseColor("#c0392b");
                    result.color(color);
                    return result;
                }
            case "4":
            case "41":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_shopping_cart);
                    color = Color.parseColor("#f39c12");
                    break;
                }
            case "5":
            case "101":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_truck);
                    color = Color.parseColor("#d35400");
                    break;
                }
            case "9":
            case "10":
            case "11":
            case "106":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_check_circle);
                    color = Color.parseColor("#258029");
                    break;
                }
            case "102":
            case "103":
            case "108":
            case "12":
            case "13":
            case "105":
            case "20":
            case "2":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_times_circle);
                    color = Color.parseColor("#3b5999");
                    break;
                }
            case "14":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_street_view);
                    color = Color.parseColor("#F4511E");
                    break;
                }
            case "104":
            case "15":
            case "16":
            case "17":
            case "18":
            case "112":
            case "19":
            case "107":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_exclamation_circle);
                    color = Color.parseColor("#2c3e50");
                    result.color(color);
                    return result;
                }

            case "1001":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_money_bill_alt);
                color = Color.parseColor("#27ae60");
                break;
            }
            case "1002":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_file_alt);
                color = Color.parseColor("#FDD835");
                break;
            }
            case "1003":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_credit_card);
                color = Color.parseColor("#DC4E41");
                break;
            }
            case "1004":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_file_alt);
                color = Color.parseColor("#f1c40f");
                result.color(color);
                return result;
            }

            case "1010":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_plus_circle);
                color = Color.parseColor("#006699");
                break;
            }
            case "1011":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_minus_circle);
                color = Color.parseColor("#2c3e50");
                result.color(color);
                return result;

            }
            case "1012":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_user_plus);
                color = Color.parseColor("#f1c40f");
                result.color(color);
                return result;

            }

            default:
                return result;

        }

        result.color(color);

        return result;
    }

    /**
     * Used as the large icon of a track notification, sized to 24 dp before it is turned into a
     * bitmap.
     */
    private static Bitmap getStatusBitmap(ParcelDocument document)
    {
        IconicsDrawable icon = getStatusIcon(document.getStatusCode());
        icon.sizeDp(24);

        return icon.toBitmap();
    }

    /**
     * Gives "Sender > Recipient" only when both cities are present, otherwise "". A bracket gets a
     * space before it, for example "Kyiv(center)" becomes "Kyiv (center)".
     */
    public static String getRouteString(ParcelDocument doc) {
        String trackRoute = "";
        if(!isBlank(doc.getCityRecipient()) && !isBlank(doc.getCitySender())) {
            trackRoute = String.format("%s %s %s",
                    addSpaceBeforeParen(doc.getCitySender()),
                    ">",
                    addSpaceBeforeParen(doc.getCityRecipient()));

        }
        return trackRoute;
    }

    private static String addSpaceBeforeParen(String input) {

        if (input!=null && input.contains("(")) {
            input = input.replace("(", " (");
        }
        return input;
    }

    /**
     * True when the last created-on-the-basis number is longer than 14 characters. updateSummary
     * uses this to choose CashPayment over NonCash.
     */
    public static boolean isReturnShipment(ParcelDocument doc) {
        boolean result = false;

        if (doc!=null)
            result = doc.getLastCreatedOnTheBasisNumber().length() > 14;

        return result;
    }

    /**
     * Each entry must look like "prefix;value". The value of the first non-null entry that starts
     * with prefix is returned, or "" if none does. A matching entry with nothing after the ';'
     * makes split return a single element, and index 1 then throws.
     */
    public static String findPrefixedValue(String prefix, String[] data)
    {
        String result = "";

        for(String item : data)
        {
            if (item!=null && item.startsWith(prefix))
            {
                result = item.split(";")[1];
                break;
            }
        }

        return result;
    }

    /**
     * Tries the formats in order and keeps the first that parses. Each failure is printed and the
     * next format is tried. A null or empty value, or no matching format, gives null.
     */
    public static Date parseDate(String value, String... formats) {
        Date result = null;
        if (value==null || value.isEmpty())
            return result;

        for(String format:formats) {
            SimpleDateFormat fmt = new SimpleDateFormat(format);
            try {
                result = fmt.parse(value);
                break;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Only null or "" give 0. Any other non-numeric text throws NumberFormatException, unlike
     * parseIntOrZero.
     */
    public static float parseFloatOrZero(String value)
    {
        return !AppUtils.isBlank(value)?Float.parseFloat(value):0.0f;
    }

    /**
     * Null, "", " 5" and "12.0" all give 0, because Integer.parseInt rejects them and the
     * exception is caught.
     */
    public static int parseIntOrZero(String value)
    {
        int result = 0;

        try
        {
            result = Integer.parseInt(value);
        }
        catch (NumberFormatException nfe)
        {
            result = 0;
        }

        return  result;
    }

    /**
     * Blank gives false. Non-numeric text becomes 0 and is then checked like any other code.
     */
    public static boolean isReceivedCode(String docStatus) {
        if (AppUtils.isBlank(docStatus))
            return false;

        int status = parseIntOrZero(docStatus);

        return isReceivedStatus(status);
    }

    /**
     * Blank gives "". Otherwise the value is parsed as a double and formatted by formatMoney.
     */
    public static String formatCost(String value) {
        return AppUtils.isBlank(value)?"":AppUtils.formatMoney(Double.parseDouble(value));
    }

    /**
     * Only null and the empty string count as blank. A string of spaces is not blank anywhere in
     * this class.
     */
    public static boolean isBlank(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * getDisplayLanguage names the language in the default locale, so this matches when that name,
     * lowercased, equals the Ukrainian word for Ukrainian.
     */
    private static boolean isUkrainianLocale(Context context) {

        return context.getResources().getConfiguration().locale.getDisplayLanguage().toLowerCase().equals("українська");

    }

    /**
     * Creates the high-importance channel only if none exists with defaultChannelId. An existing
     * channel is left as it is. Below Android O, this does nothing.
     */
    public static void ensureNotificationChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(defaultChannelId);
            if (channel == null) {
                CharSequence name = "TorlaVan Notifications";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                channel = new NotificationChannel(defaultChannelId, name, importance);
                // A device keeps the sound, light and vibration a channel is created with, so
                // they are taken from the settings here.
                applyChannelSettings(TorlaVanApplication.getAppContext(), channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Exceptions from dismissing, for example when the dialog's window is already gone, are logged
     * and not thrown.
     */
    public static void dismissDialog(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

        } catch (Exception e){
            Log.e("Utils", "Failed to dismiss dialog");
        }
    }

    /**
     * Same behaviour as the ProgressDialog overload, for the AppCompat AlertDialog.
     */
    public static void dismissDialog(AlertDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

        } catch (Exception e){
            Log.e("Utils", "Failed to dismiss dialog");
        }
    }

    /**
     * Copies the light, sound and vibration preferences onto the channel. The light colour and
     * vibration pattern are set only when enabled. The pattern is a delay followed by alternating
     * one-second on and off periods.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void applyChannelSettings(Context context, NotificationChannel channel) {

        channel.enableLights(PreferencesHelper.isIndicatorEnabled(context));
        if (PreferencesHelper.isIndicatorEnabled(context))
            channel.setLightColor(PreferencesHelper.getIndicatorColor());

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        channel.setSound(PreferencesHelper.getAudioUri(context), audioAttributes);

        channel.enableVibration(PreferencesHelper.isVibrationEnabled(context));
        if (PreferencesHelper.isVibrationEnabled(context))
            channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
    }

    /**
     * On Android O and later, the preferences are written to the existing channel, which is then
     * registered again, and the builder is left untouched. Below O, the builder gets sound (only
     * when showSound is true), lights at 300 ms on and 4000 ms off, and the vibration pattern.
     */
    private static void applyNotificationSettings(boolean showSound, NotificationCompat.Builder builder) {

        Context context = TorlaVanApplication.getAppContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(defaultChannelId);
            if (channel != null) {
                applyChannelSettings(context, channel);
                manager.createNotificationChannel(channel);
            }
        } else {
            if (showSound) {
                builder.setSound(PreferencesHelper.getAudioUri(context));
            }

            if (PreferencesHelper.isIndicatorEnabled(context))
                builder.setLights(PreferencesHelper.getIndicatorColor(), 300, 4000);

            if (PreferencesHelper.isVibrationEnabled(context))
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        }
    }

    /**
     * "Recipient" and "Sender" override the colour; anything else, including null, uses the parsed
     * fallback hex.
     */
    private static int getPayerColor(String redeliveryPayType, String fallbackColor) {
        int color;
        if ("Recipient".equals(redeliveryPayType)) {
            color = Color.parseColor("#f39c12");
        } else if ("Sender".equals(redeliveryPayType)) {
            color = Color.parseColor("#ff1a1a");
        } else {
            color = Color.parseColor(fallbackColor);
        }
        return color;
    }

    /**
     * Switching on a null payType throws NullPointerException. An unknown payType returns null.
     * "ThirdPerson" ignores redeliveryPayType.
     */
    public static IconicsDrawable getPayerIcon(String payType, String redeliveryPayType) {

        Context context =  TorlaVanApplication.getAppContext();



        int color;

        IconicsDrawable result;

        switch (payType)
        {
            case "Sender":
            {
                result = new IconicsDrawable(context,FontAwesome.Icon.faw_plus_circle);
                color = getPayerColor(redeliveryPayType, "#006699");
                break;
            }
            case "Recipient":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_minus_circle);
                    color = getPayerColor(redeliveryPayType, "#2c3e50");
                    break;
                }
            case "ThirdPerson":
                {
                    result = new IconicsDrawable(context,FontAwesome.Icon.faw_user_plus);
                    color = Color.parseColor("#f1c40f");
                    break;
                }

            default:
                return null;
        }

        // One call colours all three known cases; the default case has already returned null.
        result.color(color);

        return result;

    }
}
