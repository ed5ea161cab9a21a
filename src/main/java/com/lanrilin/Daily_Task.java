package com.lanrilin;

public class Daily_Task extends BaseActivity {
}
