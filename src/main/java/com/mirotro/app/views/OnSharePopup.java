/*
 * Bottom share sheet that shows a name and three share targets, then tells the rest of the app
 * which target was tapped by posting an event on EventBus. The type given to the constructor
 * selects which event class is posted, so each caller's subscribers receive a distinct event class
 * or code. The tapped target becomes the event's code. The sharing itself happens in whichever
 * subscribers handle those events.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mirotro.app.R;
import com.mirotro.app.event.EventShare;
import com.mirotro.app.event.EventShareCommunity;
import com.mirotro.app.event.EventShareDynamic;
import com.mirotro.app.event.EventShareMain;
import com.mirotro.app.event.EventShareUser;
import com.mirotro.app.event.EventShareVideo;
import com.mirotro.app.event.EventShareVideoMain;

import org.greenrobot.eventbus.EventBus;

public class OnSharePopup extends BottomPopupView {

    private String name;
    private TextView nameTv;
    /**
     * Types 1 to 7 each select an event class. Any other value, including 0, falls through to
     * EventShareDynamic.
     */
    private int type;


    public OnSharePopup(@NonNull Context context, String name,int type) {
        super(context);
        this.name = name;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        nameTv = findViewById(R.id.name_tv);
        nameTv.setText(name);

        // Button codes are fixed for every type except 6: wechat_tv sends 1, qq_tv sends 2 and
        // sina_tv sends 3.
        findViewById(R.id.wechat_tv).setOnClickListener(view -> {
            if(type==1){
                EventBus.getDefault().post(new EventShare(1));
            }else if(type==2){
                EventBus.getDefault().post(new EventShareUser(1));
            }else if(type==3){
                EventBus.getDefault().post(new EventShareCommunity(1));
            }else if(type==4){
                EventBus.getDefault().post(new EventShareVideo(1));
            }else if(type==5){
                EventBus.getDefault().post(new EventShareMain(1));
            }else if(type==6){
                // Type 6 posts the same EventShareUser class as type 2 but uses codes 4, 5 and 6,
                // so a subscriber tells the two apart by code. For example, qq_tv under type 6
                // posts EventShareUser(5).
                EventBus.getDefault().post(new EventShareUser(4));
            }else if(type==7){
                EventBus.getDefault().post(new EventShareVideoMain(1));
            }else{
                EventBus.getDefault().post(new EventShareDynamic(1));
            }
        });

        // This uses the same type dispatch as the wechat handler. A new type has to be added to
        // all three handlers to keep their codes in step.
        findViewById(R.id.qq_tv).setOnClickListener(view -> {
            if(type==1){
                EventBus.getDefault().post(new EventShare(2));
            }else if(type==2){
                EventBus.getDefault().post(new EventShareUser(2));
            }else if(type==3){
                EventBus.getDefault().post(new EventShareCommunity(2));
            }else if(type==4){
                EventBus.getDefault().post(new EventShareVideo(2));
            }else if(type==5){
                EventBus.getDefault().post(new EventShareMain(2));
            }else if(type==6){
                EventBus.getDefault().post(new EventShareUser(5));
            }else if(type==7){
                EventBus.getDefault().post(new EventShareVideoMain(2));
            }else{
                EventBus.getDefault().post(new EventShareDynamic(2));
            }
        });

        // This is the third copy of the dispatch, and it supplies code 3, or 6 for type 6.
        findViewById(R.id.sina_tv).setOnClickListener(view -> {
            if(type==1){
                EventBus.getDefault().post(new EventShare(3));
            }else if(type==2){
                EventBus.getDefault().post(new EventShareUser(3));
            }else if(type==3){
                EventBus.getDefault().post(new EventShareCommunity(3));
            }else if(type==4){
                EventBus.getDefault().post(new EventShareVideo(3));
            }else if(type==5){
                EventBus.getDefault().post(new EventShareMain(3));
            }else if(type==6){
                EventBus.getDefault().post(new EventShareUser(6));
            }else if(type==7){
                EventBus.getDefault().post(new EventShareVideoMain(3));
            }else{
                EventBus.getDefault().post(new EventShareDynamic(3));
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share_layout;
    }
}
