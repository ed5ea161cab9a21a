package com.lanrilin;

public class Redeem_Activity extends BaseActivity {
}
