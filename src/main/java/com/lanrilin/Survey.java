/*
 * Runs a survey from a string-array resource, one question at a time, with its options as radio
 * buttons. Each item is parsed into a model holding the question, an option count and thirteen
 * option slots, and show rebuilds the radio group from it. next moves on only when an option is
 * chosen. After the last question it pays 100 coins once per day. The chosen answers are not
 * stored.
 */
package com.lanrilin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Survey extends BaseActivity {

    List<model> questions = new ArrayList<>();
    int current;
    TextView question;
    RadioGroup options;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOfferContent(R.layout.survey);
        question = findViewById(R.id.question);
        options = findViewById(R.id.options);
        // each item: the question, then its options, split by "|"
        for (String item : getResources().getStringArray(R.array.survey_questions)) {
            String[] split = item.split("\\|");
            // Pads with nulls to fourteen entries so every setter below has an index; for example,
            // "Age?|Under 18|18+" fills parts 1 and 2 and leaves the rest null.
            String[] parts = Arrays.copyOf(split, 14);
            model q = new model();
            q.setQuestion(parts[0]);
            // Counts the options after the question, 2 in the example above; show creates only
            // that many buttons, so the null slots are never displayed.
            q.setNum_off(split.length - 1);
            q.setOption1(parts[1]);
            q.setOption2(parts[2]);
            q.setOption3(parts[3]);
            q.setOption4(parts[4]);
            q.setOption5(parts[5]);
            q.setOption6(parts[6]);
            q.setOption7(parts[7]);
            q.setOption8(parts[8]);
            q.setOption9(parts[9]);
            q.setOption10(parts[10]);
            q.setOption11(parts[11]);
            q.setOption12(parts[12]);
            q.setOption13(parts[13]);
            questions.add(q);
        }
        // The resource must have at least one item, or get(-1) throws here.
        questions.get(questions.size() - 1).setIs_last(true);
        show(0);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void show(int index) {
        current = index;
        model q = questions.get(index);
        String[] texts = {q.getOption1(), q.getOption2(), q.getOption3(), q.getOption4(), q.getOption5(),
                q.getOption6(), q.getOption7(), q.getOption8(), q.getOption9(), q.getOption10(),
                q.getOption11(), q.getOption12(), q.getOption13()};
        question.setText(q.getQuestion());
        // Clearing the check before removing the buttons keeps a previous selection from carrying
        // over to the new question.
        options.clearCheck();
        options.removeAllViews();
        for (int i = 0; i < q.getNum_off(); i++) {
            // RadioGroup gives added buttons without an id a generated one, which
            // getCheckedRadioButtonId in next relies on.
            RadioButton option = new RadioButton(this);
            option.setText(texts[i]);
            options.addView(option);
        }
    }

    private void next() {
        if (options.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(this, "Please select an option", Toast.LENGTH_SHORT).show();
        } else if (!questions.get(current).getIs_last()) {
            show(current + 1);
        } else if (CheckSameDay("survey")) {
            showResultDialog(false, "You have already completed today's survey");
        } else {
            reward(100);
        }
    }
}
