/*
 * Shows a row of three step icons in which only the active step's icon is enabled, and lets an
 * observer approve or refuse each step button press. setup inflates the layout, gathers the three
 * icons into m_icons and selects step 0 before it wires the buttons. A press calls notifyListener
 * and moves the selection only if the listener returns true, so presses change nothing while no
 * listener is set.
 */
package au.com.zalmenex.corestream.view.controls.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.zalmenex.corestream.databinding.ControlStepperBinding;

public class LoginStepper extends ConstraintLayout {

    private ControlStepperBinding binding;


    Listener        	m_listener;     //Notifies the observer when a step is pressed

    ImageView[]         m_icons;        //stepper icons

    int                 m_currentIndex; //current selected step

    void setup(Context context, AttributeSet attrs) {
        binding = ControlStepperBinding.inflate(LayoutInflater.from(context), this, true);
        // The order 0 to 2 matches the indices used by the press handlers, and the array must be
        // filled before setStepIndex runs.
        m_icons = new ImageView[]{ binding.controlStep1Icon, binding.controlStep2Icon, binding.controlStep3Icon };
        setStepIndex(0);
        addViewListeners();

    }

    public LoginStepper(@NonNull Context context) {
        super(context);
        setup(context, null);
    }

    public LoginStepper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public LoginStepper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }


    private void addViewListeners() {

    	//pass the view onto method handlers below...

		binding.controlStep1Button.setOnClickListener(view -> step1_pressed());

		binding.controlStep2Button.setOnClickListener(view -> step2_pressed());

		binding.controlStep3Button.setOnClickListener(view -> step3_pressed());

    }

    //region == Methods ==
    public void step1_pressed(){
    	if( notifyListener(0) ){
    		setStepIndex(0);
    	}
    }

    public void step2_pressed(){
    	if( notifyListener(1) ){
    		setStepIndex(1);
    	}
    }

    public void step3_pressed(){
    	if( notifyListener(2) ){
    		setStepIndex(2);
    	}
    }

    //Sets the active stepper step
    public void setStepIndex(int i){
        // The raw index is stored while the icon choice is clamped to 0..2: setStepIndex(5) stores
        // 5 but enables the third icon, and -1 enables the first.
        m_currentIndex = i;
        // Disabling every icon first leaves exactly one enabled after the next line.
        for(ImageView icon : m_icons ) icon.setEnabled(false);
        m_icons[Math.max(0, Math.min(2,i))].setEnabled(true);
    }

    public int getCurrentIndex() {
        return m_currentIndex;
    }

    public void setListener(Listener listener) {
        m_listener = listener;
    }

    //Called to check if index change is allowed by observer
    boolean notifyListener(int index){
        // Returns false when no listener is set, which refuses every press.
        if(m_listener != null) return m_listener.index_changed(index);
        return false;
    }

    public interface Listener {
        boolean index_changed(int index);
    }
}
