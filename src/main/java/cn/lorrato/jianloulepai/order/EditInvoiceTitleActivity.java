/*
 * Lets the user edit an invoice title. The field is filled from the starting intent, and the done
 * button returns the trimmed text with RESULT_OK and closes. The toolbar's back arrow finishes
 * without setResult, so the caller gets RESULT_CANCELED and no title.
 */
package cn.lorrato.jianloulepai.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityEditInvoiceBinding;

/**
 * 编辑发票抬头. The title comes in and goes back under UserOrderDetailActivity.TITLE_FLAG, for a
 * caller that starts it with REQUEST_EDIT_INVOICE_TITLE.
 */
public class EditInvoiceTitleActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEditInvoiceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar and initView, which both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_invoice);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra(UserOrderDetailActivity.TITLE_FLAG);
        // With no title extra the field keeps the layout's default. Otherwise the cursor moves to
        // the end, so after "ABC" it sits at 3.
        if (title != null) {
            binding.editInvoiceTitle.setText(title);
            binding.editInvoiceTitle.setSelection(title.length());
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_edit_invoice));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invoice_done:
                // Trimming turns "  ABC  " into "ABC", and a title of only spaces counts as empty,
                // which keeps the screen open and shows a prompt.
                String title = binding.editInvoiceTitle.getText().toString().trim();
                if (title.isEmpty()) {
                    Toast.makeText(getContext(), "请输入发票抬头", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(UserOrderDetailActivity.TITLE_FLAG, title);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
