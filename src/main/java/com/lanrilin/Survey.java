package com.lanrilin;

public class Survey extends BaseActivity {
}
