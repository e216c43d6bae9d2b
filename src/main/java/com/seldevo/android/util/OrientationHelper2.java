/*
 * Reads accelerometer and magnetometer events, registered at game rate by the constructor, and
 * turns each one into pitch and roll in degrees and an orientation code from 1 to 4. Every event
 * rebuilds a rotation matrix from the latest reading of both sensors, so the getters return the
 * most recent values. unregisterSensors stops the updates.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationHelper2 {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private int orientation;
    /**
     * Null until the first event arrives; the getters report 0 until then.
     */
    private Double roll, pitch, azimuth;
    private Context context;

    private final String tag="DirectionUtils";

    public OrientationHelper2(Context context){
        this.context=context;
        registerSensors();
    }

    public int getPitch(){
        if(pitch==null){
            return 0;
        }
        return (int)Math.round(pitch);
    }

    public int getRoll(){
        if(roll==null){
            return 0;
        }
        return (int)Math.round(roll);
    }

    /**
     * Landscape when pitch outweighs roll, or when pitch is at least 45 degrees either way: pitch
     * -60 with roll 10 gives true, and so does pitch 50 with roll 70.
     */
    public boolean isLandscape(){
        if(Math.abs(getPitch())>Math.abs(getRoll())){
            return true;
        }else{
            return Math.abs(getPitch()) >= 45;
        }
    }

    public boolean isPitchNegative(){
        return getPitch()<=0;
    }

    public boolean isRollNegative(){
        return getRoll() < 0;
    }

    public int getOrientation(){
        return orientation;
    }

    private SensorEventListener sensorListener = new SensorEventListener() {

        // Each array keeps the last reading of its sensor, so an event from one sensor is combined
        // with the stored reading of the other.
        float[] accelerometerValues = new float[3];
        float[] magnetometerValues = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {

            if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
                accelerometerValues = event.values.clone();
            }
            else
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                magnetometerValues = event.values.clone();

            float[] R = new float[9];
            // This local array shadows the field of the same name, hence the qualified assignment
            // below.
            float[] orientation = new float[3];
            SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
            SensorManager.getOrientation(R,orientation);
            // getOrientation fills radians in the order azimuth, pitch, roll, which are converted
            // here to degrees.
            pitch=Math.toDegrees(orientation[1]);
            roll=Math.toDegrees(orientation[2]);
            azimuth=Math.toDegrees(orientation[0]);
            OrientationHelper2.this.orientation =computeOrientation();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    // 1/2: landscape by pitch sign, 3/4: portrait by roll sign
    private int computeOrientation(){
        if(isLandscape()){
            if(isPitchNegative()){
                return 1;
            }else{
                return 2;
            }
        }else if(!isLandscape()){
            if(isRollNegative()){
                return 3;
            }else{
                return 4;
            }
        }else{
            if(getRoll()>=-90 && getRoll() <=90){
                return 5;
            }else{
                return 6;
            }
        }
    }

    private void registerSensors(){
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * After this, pitch, roll and the orientation code keep their last values.
     */
    public void unregisterSensors(){
        sensorManager.unregisterListener(sensorListener);
    }

}
