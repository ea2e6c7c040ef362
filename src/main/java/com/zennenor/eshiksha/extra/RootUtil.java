/*
 * Runs three further probes whose match strings come from Utils rather than from literals here: a
 * Build.TAGS substring, a list of paths tested for existence, and a command whose output is read.
 * isDeviceRooted stores the caller's Context in the static mContext, which the dialogs use. It
 * then runs the probes in order and stops at the first that returns true.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;
import android.os.Build;

import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootUtil {
    public static Context mContext;
    String[] paths;

    private static boolean checkRootMethod1(){
        String buildTags = Build.TAGS;
        // The same substring test runs twice, once to decide on the dialog and once for the
        // result. Build.TAGS is used without a null check.
        if (buildTags.contains(Utils.getData1()) && StaticValues.showRootDetectionLogMessages)
            CommonFunctions.showDialog("RootUtil RootMethod 1 : "+Utils.getData1(), mContext, true);
        return buildTags.contains(Utils.getData1());
    }

    private static boolean checkRootMethod2(){
        for (String path : Utils.getData2()){
            if(new File(path).exists()){
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("RootUtil RootMethod 2 : "+path + " file existed", mContext, true);
                return true;
            }
        }
        return false;
    }
    private static boolean checkRootMethod3(){
        Process process = null;
        try{
            // Any line of output counts as a hit. Any Throwable, including a failed exec, gives
            // false, and the finally block destroys the process on every path.
            process = Runtime.getRuntime().exec(Utils.getData3());
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if(in.readLine()!=null){
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("RootUtil RootMethod 3 : "+Utils.getData3() + " process found", mContext, true);
                return true;
            }
            return false;
        }catch(Throwable t){
            return false;
        }finally {
            if(process!=null){
                process.destroy();
            }
        }
    }
    /**
     * Reports only whether exec threw; the started process is neither waited on nor read.
     */
    private static boolean canExecuteCommand(String command){
        boolean executedSuccesfully;
        try{
            Runtime.getRuntime().exec(command);
            executedSuccesfully=true;
        }catch(Exception e){
            executedSuccesfully =false;
        }
        return executedSuccesfully;
    }
    public static boolean isDeviceRooted(Context mContext)
    {
        RootUtil.mContext = mContext;
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }
}
