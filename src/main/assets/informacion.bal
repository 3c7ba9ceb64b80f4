[
{"name": "lblInfo", "left": 10, "top": 10, "width": 300, "height": 450}
]
