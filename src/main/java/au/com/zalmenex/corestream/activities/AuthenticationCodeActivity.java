package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ActivityAuthenticationCodeBinding;
import au.com.zalmenex.corestream.view.fragments.login.LoginCodeFragment;
import au.com.zalmenex.corestream.view.utils.FragmentNavigationManger;

public class AuthenticationCodeActivity extends AppCompatActivity {
    FragmentNavigationManger m_fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAuthenticationCodeBinding view = ActivityAuthenticationCodeBinding.inflate(getLayoutInflater());

        //create inner fragment container
        m_fragmentContainer = new FragmentNavigationManger<>(this, R.id.activity_auth_code_container);
        m_fragmentContainer.show(new LoginCodeFragment(), 0);

        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
        super.setContentView(view.getRoot());
    }

    @Override
    protected void onDestroy() {
        if (m_fragmentContainer != null) {
            m_fragmentContainer.destroy();
        }

        super.onDestroy();
    }

    public static void show() {
        Context context = App.getCurrentActivity();
        Intent intent = new Intent(context, AuthenticationCodeActivity.class);
        context.startActivity(intent);
    }
}
